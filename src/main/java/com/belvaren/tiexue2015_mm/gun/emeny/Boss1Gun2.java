/*
 * An enemy gun that fires one type-6 bullet every sixth call from its owner's scene position,
 * aimed by the bullet's own angle helper at the owner's parent.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss1Gun2 extends EmenyGun {
	
	public Boss1Gun2(BaseSprite owner) { 
		super(owner);
		originalFireCount = 6;
		fireCount = originalFireCount;
		bulletType = 6;
	}
	
	@Override
	public void shoot() {
			fireCount--;
		if(fireCount == 0) {
			Bullet bullet = getBullet(bulletType);
			if (bullet != null) {
				// Converted to scene coordinates because the owner's own position is relative to
				// its parent.
				float[] ownerScenePosition = owner.convertLocalToSceneCoordinates(
						0, 0);
				bullet.setPosition(ownerScenePosition[0] + owner.getScaleCenterX() - 3,
						ownerScenePosition[1]);
				// The parent is cast to BaseSprite, so the owner must be attached to a BaseSprite
				// parent.
				bullet.setAngle(bullet.getAngle(owner, (BaseSprite) owner.getParent()));
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
			}
			
			fireCount = originalFireCount;
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}

}
