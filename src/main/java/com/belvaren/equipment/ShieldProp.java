/*
 * Raises the role's shield from stock item 35 when the cached count is positive, and otherwise
 * pauses and offers a quick buy. Prop.cutItemsAmount clamps the deduction after each accepted tap
 * at zero.
 */
package com.belvaren.equipment;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ShieldProp extends Prop {

	public static int quantity;
	
	public ShieldProp(float pX, float pY) {
		super(pX, pY, (TextureRegion) MyGame.getInstance().getmTextureLoader().propHUDMap.get("shield"));
	}
	
	@Override
	public void persistent() {
		cutItemsAmount(35);		
		quantity = getItemsAmount(35);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	public void refreshQuantity() {
		quantity = getItemsAmount(35);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	@Override
	protected void logic() {
		if(quantity > 0) {
			MyGame.getInstance().getGameScene().getRole().useShield();
		} else {
			MyGame.getInstance().getGameScene().pause1();
			buyProp(35, 2);
		}
	};

	@Override
	public Prop deepCopy() {
		return new ShieldProp(mX, mY);
	}
	
	public void refresh() {
		refreshQuantity();
		
		if(quantity > 0) {
			this.mAlpha = 1;
		} else {
			this.mAlpha = 0.5f;
		}
	};
	
	protected boolean isCanUseProp() {
		// Refuses use while the role is already invincible, so no stock is spent while that state
		// lasts.
		return super.isCanUseProp() && !MyGame.getInstance().getGameScene().getRole().isInvincible(); 
	}

}
