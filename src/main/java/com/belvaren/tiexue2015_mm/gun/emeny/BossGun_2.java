/*
 * An enemy gun that, after 100 calls, fires one type-1 bullet every 10 calls. The angle rises by
 * 0.2 each time until it reaches 3, then the gun resets and waits 100 calls again.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class BossGun_2 extends EmenyGun {

	public BossGun_2(BaseSprite owner) {
		super(owner);
		originalFireCount = 100;
		fireCount = originalFireCount;
		bulletType = 1;
	}

	@Override
	public void shoot() {
			fireCount--;
		if(fireCount == 0) {
			// Set before makeBullet, so when makeBullet ends a sweep its reload to
			// originalFireCount overrides this 10.
			fireCount = 10;
			makeBullet();
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}

	double angle = 0;
	private void makeBullet() {
		// Angles go 0, 0.2, 0.4, and so on while they stay below 3. The first pulse at 3 or above
		// fires nothing and resets the angle.
		if (angle < 3) {
			Bullet bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angle);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				angle += 0.2;
			}
		} else {
			angle = 0;
			fireCount = originalFireCount;
		}
	}

}
