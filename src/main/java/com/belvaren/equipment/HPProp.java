/*
 * Refills the role's current blood to its original value from stock item 34, or pauses and offers
 * a quick buy when the cached count is empty. Either way, the HUD is updated afterwards.
 */
package com.belvaren.equipment;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class HPProp extends Prop {

	public static int quantity;
	
	public HPProp(float pX, float pY) {
		super(pX, pY, (TextureRegion) MyGame.getInstance().getmTextureLoader().propHUDMap.get("hp"));
	}
	
	@Override
	public void persistent() {
		cutItemsAmount(34);	
		quantity = getItemsAmount(34);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	public void refreshQuantity() {
		quantity = getItemsAmount(34);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	@Override
	protected void logic() {
		if(quantity > 0) {
			// Restores blood to full rather than adding a fixed amount.
			MyGame.getInstance().getGameScene().getRole().setCurrentBlood(MyGame.getInstance().getGameScene().getRole().getOriginalBlood());
		} else {
			MyGame.getInstance().getGameScene().pause1();
			buyProp(34, 2);
		}
		MyGame.getInstance().getGameScene().getMyHUD().doUpdate();
	};

	@Override
	public Prop deepCopy() {
		return new HPProp(mX, mY);
	}

	protected static void updateQuantity() {
		
	}
	
	public void refresh() {
		refreshQuantity();
		
		// Sets the same alpha values that refreshQuantity has already applied.
		if(quantity > 0) {
			this.mAlpha = 1;
		} else {
			this.mAlpha = 0.5f;
		}
	};
	
	protected boolean isCanUseProp() {
		// Only usable while the role is below full blood, so a tap at full health spends nothing.
		return super.isCanUseProp() && MyGame.getInstance().getGameScene().getRole().getCurrentBlood() < MyGame.getInstance().getGameScene().getRole().getOriginalBlood();
	}
}
