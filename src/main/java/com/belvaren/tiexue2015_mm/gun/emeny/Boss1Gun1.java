/*
 * An enemy gun that fires on a timer, spraying a ring of type-5 bullets from the owner's scale
 * centre. Each burst starts at the angle where the previous burst stopped, so the pattern turns
 * over time.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss1Gun1 extends EmenyGun {
 
	/**
	 * Carried across bursts. Each burst advances it by 0.2 for every bullet actually obtained, up
	 * to 6.2 when all 31 arrive.
	 */
	double angle = 0;
	
	public Boss1Gun1(BaseSprite owner) {
		super(owner);
		originalFireCount = 100;
		fireCount = originalFireCount;
		bulletType = 5;
		mTimeGap = 3;
	}

	@Override
	public void shoot() {
		// Adds frameSecondsElapsed on every call. A burst fires once the sum reaches mTimeGap
		// (3), then the sum restarts at zero.
		float mSecondsElapsed = MyGame.getInstance().getGameScene().frameSecondsElapsed;
		mTimeCount += mSecondsElapsed;
		if(mTimeCount >= mTimeGap) {
			makeBullet();
			mTimeCount = 0;
		} 
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}
	
	private void makeBullet() {
		double angleTmp = angle;
		for(int i = 0; i <  31; i++) {
			Bullet bullet = getBullet(5);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angleTmp);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				// The angle advances only when the pool returns a bullet, so a missing bullet
				// leaves no gap in the spread.
				angleTmp += 0.2;
			}
		}
		angle = angleTmp;
	}

}
