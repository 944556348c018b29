/*
 * Defines a Mini enemy of type 50 with its own copy of the "mini2" texture and 3 blood;
 * collisionHurt stays whatever Mini sets.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class NewEmeny extends Mini {
	Rectangle body;
	public NewEmeny(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
				.get("mini2")).deepCopy());
		emenyType=50;
		originalBlood = 3;
		currentBlood = originalBlood;
	}
	/**
	 * Both overrides only delegate to Mini, adding nothing.
	 */
	@Override
	protected void initShadow() {
		super.initShadow();
	}
	@Override
	protected void initShoot() {
		super.initShoot();
	}
}
