/*
 * An enemy gun that, after 100 calls, fires one type-4 bullet every 10 calls from the owner's
 * scale centre. The angle is kept between shots.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class BossGun_4 extends EmenyGun {

	public BossGun_4(BaseSprite owner) {
		super(owner);
		originalFireCount = 100;
		fireCount = originalFireCount;
		bulletType = 4;
	}

	@Override
	public void shoot() {
			fireCount--;
		if(fireCount == 0) {
			makeBullet();
			fireCount = 10;
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}

	double angle = 0;
	private void makeBullet() {
		if (angle < 3) {
			Bullet bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angle);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				// The angle falls by 0.2 per bullet obtained, giving 0, -0.2, -0.4, and so on.
				angle -= 0.2;
			}
		} else {
			angle = 0;
			fireCount = originalFireCount;
		}
	}

}
