/*
 * A Role with fixed speed 60 and 700 blood whose collisions are tested against a hidden 10 by 50
 * rectangle rather than against the whole sprite.
 */
package com.belvaren.tiexue2015_mm.role;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Role7 extends Role {
	public Rectangle body1;

	public Role7(float pX, float pY) {
		super(pX, pY,MyGame.getInstance().getmTextureLoader().roleMap.get("role7").deepCopy());
		originalSpeed = 60;
		currentSpeed = 60;
		maxSpeed=60;
		initBlood(700);
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) {
		return collisionBodys.collidesWith(pOtherShape);
	}

	@Override
	protected void initCollision() {
		collisionBodys = new Rectangle(23, 30, 10, 50);
		this.attachChild(collisionBodys);
		collisionBodys.setVisible(false);
	}

	@Override
	protected void initShadow() {
		shadow = new AnimatedSprite(20, 20, MyGame.getInstance().getmTextureLoader().roleMap.get("role7Shadow")) {
		};
	}

	@Override
	public Role deepCopy() {
		// Copies are fresh instances parked far off screen with constructor values, not this
		// role's current position or blood.
		return new Role7(-20000, -20000);
	}

}
