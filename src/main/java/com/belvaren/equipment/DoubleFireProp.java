/*
 * Upgrades the role's fire from stock item 36 when the cached count is positive, and otherwise
 * pauses and offers a quick buy. Like the other props, logic runs before persistent deducts and
 * reloads the count.
 */
package com.belvaren.equipment;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DoubleFireProp extends Prop {
	
	public static int quantity;
	
	public DoubleFireProp(float pX, float pY) {
		super(pX, pY, (TextureRegion) MyGame.getInstance().getmTextureLoader().propHUDMap.get("doubleFire"));
	}
	
	@Override
	public void persistent() {
		cutItemsAmount(36);
		quantity = getItemsAmount(36);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	public void refreshQuantity() {
		quantity = getItemsAmount(36);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	@Override
	protected void logic() {
		if(quantity >= 1) {
			MyGame.getInstance().getGameScene().getRole().upgradeFire();
		} else {
			MyGame.getInstance().getGameScene().pause1();
			buyProp(36, 2);
		}
	};

	@Override
	public Prop deepCopy() {
		return new DoubleFireProp(mX, mY);
	};
	
	public void refresh() {
		refreshQuantity();
		
		if(quantity > 0) {
			this.mAlpha = 1;
		} else {
			this.mAlpha = 0.5f;
		}
	};
	
	protected boolean isCanUseProp() {
		// Blocks use once the role's first gun reaches fire level 3, so a tap at that level
		// neither upgrades nor spends stock.
		return super.isCanUseProp() && MyGame.getInstance().getGameScene().getRole().getGunList().get(0).getFireLevel() < 3; 
	}
}
