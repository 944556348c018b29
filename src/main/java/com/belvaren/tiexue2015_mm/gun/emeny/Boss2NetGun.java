package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss2NetGun extends EmenyGun {
	
	public Boss2NetGun(BaseSprite owner) {
		super(owner);
		originalFireCount = 55;
		fireCount = originalFireCount;
		bulletType = 1;
	}
	
	@Override
	public void shoot() {
			fireCount--;
		// Fires once the countdown has run out and the owner's y is not greater than the role's;
		// until both hold, the count keeps running down.
		if(fireCount <= 0&& owner.getY() <= MyGame.getInstance().getGameScene().getRole().getY()) {
			Bullet bullet = getBullet(1);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX() - 3,
						owner.getY());
				double angle = bullet.getAngle(owner, MyGame.getInstance().getGameScene().getRole());
				bullet.setAngle(angle);
				// The bullet is rotated around the role's position by the same angle value that
				// sets its direction.
				bullet.setRotationCenter(MyGame.getInstance().getGameScene().getRole().getX(), MyGame.getInstance().getGameScene().getRole().getY());
				bullet.setRotation((float)angle);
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
