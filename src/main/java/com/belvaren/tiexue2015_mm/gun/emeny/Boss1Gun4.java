/*
 * An enemy gun that, every 40 calls, drops a row of seven type-8 bullets along y = 0, 77 apart.
 * The starting x alternates between two offsets on successive rows.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss1Gun4 extends EmenyGun {
	
	boolean startLeft;
	float gap = 77;
	public Boss1Gun4(BaseSprite owner) { 
		super(owner);
		originalFireCount = 40;
		fireCount = originalFireCount;
		bulletType = 8;
	}

	@Override
	public void shoot() {
			fireCount--;
		if(fireCount == 0) {
			makeBullet();
			fireCount = originalFireCount;
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}
	
	// Spawns a row of bullets at the top, alternating the start offset on each call
	private void makeBullet() {
		float y = 0;
		float x;
		// startLeft starts false, so the first row runs x = 145, 222, and so on to 607; the next
		// row runs from -180 to 282.
		if(startLeft) {
			x = -180;
		} else {
			x = 145;
		}
		for(int i = 0; i <  7; i++) {
			Bullet bullet = getBullet(bulletType);
			if (bullet != null) {
				bullet.setPosition(gap*i + x,y);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
			}
		}
		startLeft = !startLeft;
	}

}
