/*
 * Defines a spinning enemy built from the "claw" texture, with 2 blood and collision damage 30. It
 * turns by a fixed amount after every base update. It fires nothing and uses one hit rectangle at
 * its origin, plus a hidden shadow.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.Emeny;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 爪子怪.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Claw.java
 */
public class Claw extends Emeny {
	public Claw(float fromX, float fromY) {
		super(fromX, fromY, ((TextureRegion) MyGame.getInstance()
				.getmTextureLoader().emenyMap.get("claw"))
				.deepCopy());
		this.emenyType = 13;
		originalBlood = 2;
		collisionHurt = 30;
		currentBlood = originalBlood;
	}

	private Rectangle body;

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box sits at the sprite's origin with no inset and is 45 wide by 50 tall.
		body = new Rectangle(0, 0, 45, 50);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		this.attachChild(body);
		collider[0] = body;
	}

	/**
	 * Empty: the claw adds no gun and does not call the base hook.
	 */
	@Override
	protected void initShoot() {

	}

	@Override
	protected void initShadow() {
		shadow = new Sprite(
				-20000,
				-20000,
				((TextureRegion) MyGame
						.getInstance()
						.getmTextureLoader().emenyShadowMap.get("clawShadow"))
						.deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// The rotation field is bumped by 8 degrees directly after the base update. One full turn
		// therefore takes 45 frames, independent of elapsed time.
		mRotation += 8;
	}
}
