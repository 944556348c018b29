/*
 * An enemy gun that waits 200 calls and then fires 50 single type-1 bullets, one every 8 calls,
 * each in a random direction. After that it waits again.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import java.util.Random;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class BossGun_3 extends EmenyGun {

	public BossGun_3(BaseSprite owner) {
		super(owner);
		originalFireCount = 200;
		fireCount = originalFireCount;
		bulletType = 1;
		count = 0;
	}

	int count = 0;
	
	@Override
	public void shoot() {
		fireCount--;
		if (fireCount == 0) {
			makeBullet();
			count++ ;
			// count rises even when the pool returns no bullet, so a burst always lasts 50 pulses.
			if(count < 50) {
				fireCount = 8;
			} else {
				count = 0;
				fireCount = originalFireCount;
				
			}
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}

	private void makeBullet() {
		Random r = new Random();
		Bullet bullet = getBullet(bulletType);
		if (bullet != null) {
			bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
					owner.getY() + owner.getScaleCenterY());
			// The angle is a random fraction times a random whole number from 0 to 29, so it falls
			// in [0, 29). A zero multiplier gives 0.
			double angleTmp = r.nextDouble();
			angleTmp *= r.nextInt(30);
			bullet.setAngle(angleTmp);
			mContext.getGameScene().getEmenyGunVector().offer(bullet);
		}
	}

}
