/*
 * An enemy gun that waits out a countdown and then fires ten fans of eight type-5 bullets, one fan
 * every sixth call. After the last fan it refills both counters and starts over.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss1Gun11 extends EmenyGun {
	
	private int originalBulletInterval = 5;
	private int bulletInterval = 5;
	private int originalBulletRow = 10;
	private int bulletRow = 10;
	public Boss1Gun11(BaseSprite owner) {
		super(owner);
		originalFireCount = 100;
		fireCount = originalFireCount;
		bulletType = 5;
	}

	@Override
	public void shoot() {
		// Trace: 100 calls run fireCount down to 0. After that, the sixth call of each interval
		// fires a fan, ten fans in all. The pulse after the tenth fan refills bulletRow and
		// fireCount without firing.
		if (fireCount <= 0) {
			if(bulletInterval <= 0) {
				if(bulletRow > 0) {
					makeBullet();
					bulletRow--;
				} else {
					bulletRow = originalBulletRow;
					fireCount = originalFireCount;
				}
				bulletInterval = originalBulletInterval;
			} else {
				bulletInterval--;
			}
		} else {
			fireCount--;
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	} 
	
	private void makeBullet() {
		// The eight bullets leave at fixed angles 0.5, 0.75, and so on up to 2.25, so every fan
		// has the same shape.
		double angleTmp = 0.5;
		for(int i = 0; i <  8; i++) {
			Bullet bullet = getBullet(5);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angleTmp);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				angleTmp += 0.25;
			}
		}
	}

}
