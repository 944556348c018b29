/*
 * Extends Bullet directly, not RoleBullet. It has damage 30, speeds up on every move call, and
 * goes back to its start speed on reset.
 */
package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class FllowBullet extends Bullet {

	public FllowBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("fllowBullet")).deepCopy());
		damage = 30;
		type = 70;

		directionX = 0;
		directionY = -1;

		originalSpeed = 900;
		currentSpeed = 900;

		originalDirectionX = 0;
		originalDirectionY = -1;

	}

	@Override
	public void move(float pSecondsElapsed) {
		super.move(pSecondsElapsed);
		// Speed grows by 50 per call, not per second, so it follows the frame count. After 4
		// calls, currentSpeed is 1100.
		currentSpeed+=50;
	}

	@Override
	public void resetStatu() {
		super.resetStatu();
		// Without this, a reset bullet would keep the speed it had built up.
		currentSpeed = originalSpeed;
	}
}
