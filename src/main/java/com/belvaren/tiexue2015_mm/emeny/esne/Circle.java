/*
 * Defines a spinning enemy with 4 blood and collision damage 30, drawn from a static texture
 * region that the caller supplies. Each frame it applies its stored angle and advances it by a
 * fixed step. It has one inset hit rectangle, adds no gun beyond the base hook, and keeps a hidden
 * shadow.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.Emeny;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 转圈怪.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Circle.java
 */
public class Circle extends Emeny {
	/**
	 * The caller chooses the texture region, so the same class can be drawn with different looks.
	 */
	public Circle(float fromX, float fromY, TextureRegion textureRegion) {
		super(fromX, fromY, textureRegion);
		emenyType = 12;
		collisionHurt = 30;
		originalBlood = 4;
		currentBlood = originalBlood;
	}

	/**
	 * This is the angle in degrees applied on the next frame. It starts at -90 and grows without
	 * wrapping.
	 */
	float rotation = -90;
	Rectangle body = null;

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The stored angle is applied first and then advanced by 3 degrees per frame, whatever
		// pSecondsElapsed is. At 60 frames per second a full turn takes 120 frames, or 2 seconds.
		this.setRotation(rotation);
		rotation += 3;
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box is 80 px square and inset 10 px on each side.
		body = new Rectangle(10, 10, 80, 80);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		this.attachChild(body);
		collider[0] = body;
	}

	@Override
	protected void initShoot() {
		super.initShoot();

	}

	@Override
	protected void initShadow() {
		shadow = new Sprite(
				-20000,
				-20000,
				((TextureRegion) MyGame
						.getInstance()
						.getmTextureLoader().emenyShadowMap.get("circleShadow"))
						.deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);

	}
}
