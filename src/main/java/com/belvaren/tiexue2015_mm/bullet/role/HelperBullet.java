/*
 * A spinning bullet with damage 5 and speed 950. setFllower sends it along an eased 1.3-second
 * cubic Bezier path to a target point, and when the path ends it hands itself back to the game
 * controller through recoveryBullet.
 */
package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.CubicBezierMoveModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class HelperBullet extends RoleBullet {

	float quadraticA, quadraticB, quadraticC;
	int height = 100;

	// Use 3 points to define a quadratic
	int point1X = 0;
	int point1Y = 0;

	int point2X ;
	int point2Y ;

	int point3X = 0;
	int point3Y = 0;

	float vx ;// x speed
	int width ;

	public HelperBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("helperBullet")).deepCopy());
		damage = 5;

		type = 81;

		directionX = 0;
		directionY = -1;

		originalSpeed = 950;
		currentSpeed = 950;

		originalDirectionX = 0;
		originalDirectionY = -1;

	}

	@Override
	public void move(float pSecondsElapsed) {
		super.move(pSecondsElapsed);
		// After the parent's movement step, it turns 6 more degrees on each call.
		setRotation(mRotation+6);
	}

	// fly along a cubic bezier curve to (x, y), then recycle the bullet
	public void setFllower(float x, float y) {

		// The control points come from the position at call time, one at x-200 and one at y-200,
		// so the start of the path is fixed when the call is made.
		SequenceEntityModifier curveModifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Runs when the curve finishes. HelperBullet.this names the bullet itself rather
				// than the anonymous listener.
				MyGame.getInstance().getGameScene().getGameControler().recoveryBullet(HelperBullet.this);
			}

		}, new CubicBezierMoveModifier(1.3f, mX ,mY,mX-200,mY,mX,mY-200, x,
				y, EaseSineInOut.getInstance()));

		// The curve only advances once it is registered on this entity.
		this.registerEntityModifier(curveModifier);

	}

	private void update() {
		float x;
		float y;
		// Increase X, calculate y
		x = getX() + vx;
		// Quadratic value
		y = (quadraticA * x * x) + (quadraticB * x) + quadraticC;

		setPosition(x, y);
	}
}
