/*
 * Calls in the role's helper craft from stock item 31 when the cached count is positive, and
 * otherwise pauses and offers a quick buy. Touch gating, stock deduction and dimming come from
 * Prop.
 */
package com.belvaren.equipment;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class HelperProp extends Prop {
	
	public static int quantity;
	
	public HelperProp(float pX, float pY) {
		super(pX, pY, (TextureRegion) MyGame.getInstance().getmTextureLoader().propHUDMap.get("helper"));
	}

	@Override
	public void persistent() {
		cutItemsAmount(31);
		quantity = getItemsAmount(31);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	public void refreshQuantity() {
		quantity = getItemsAmount(31);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	@Override
	protected void logic() {
		if(quantity >= 1) {
			MyGame.getInstance().getGameScene().getRole().callHelper();
		} else {
			MyGame.getInstance().getGameScene().pause1();
			buyProp(31, 1);
		}
	}

	@Override
	public Prop deepCopy() {
		return new HelperProp(mX, mY);
	}

	@Override
	public void refresh() {
		refreshQuantity();
		
		if(quantity > 0) {
			this.mAlpha = 1;
		} else {
			this.mAlpha = 0.5f;
		}
	};
	
	protected boolean isCanUseProp() {
		// Only allowed while the role's first helper is in standby state 3, so a tap during its
		// entry, wandering or exit spends nothing.
		return super.isCanUseProp() && MyGame.getInstance().getGameScene().getRole().getHelper1().getStatu() == 3; 		
	}
}
