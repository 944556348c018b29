/*
 * An enemy gun that fires one type-7 bullet every twelfth call from the owner's scene position.
 * The bullet is aimed with getAngle at the role's centre.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss1Gun3 extends EmenyGun {
	
	public Boss1Gun3(BaseSprite owner) { 
		super(owner);
		originalFireCount = 12;
		fireCount = originalFireCount;
		bulletType = 7;
	}

	@Override
	public void shoot() {
			fireCount--;
		if(fireCount == 0) {
			Bullet bullet = getBullet(7);
			if (bullet != null) {
				float[] ownerScenePosition = owner.convertLocalToSceneCoordinates(
						0, 0);
				bullet.setPosition(ownerScenePosition[0] + owner.getScaleCenterX(),
						ownerScenePosition[1]);
				bullet.setAngle(getAngle(owner, MyGame.getInstance().getGameScene().getRole()));
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
			}
			
			fireCount = originalFireCount;
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}
	
	/**
	 * Returns the direction, in radians within [0, 2π), from the owner's top-left corner to the
	 * centre of the opponent.
	 */
	public double getAngle(final BaseSprite owner, final BaseSprite opponent) {

		final float opponentX = opponent.getX() + opponent.getWidth() / 2;
		final float opponentY = opponent.getY() + opponent.getHeight() / 2;
		
		final float ownerX = owner.getX();
		final float ownerY = owner.getY();

		double deltax = opponentX - ownerX;
		double deltay = opponentY - ownerY;

		// A zero delta is replaced by the smallest positive or negative double, so the division
		// below is defined and a quadrant branch is picked. If both deltas are zero, both become
		// positive and the result is π/4.
		if (deltax == 0) {
			if (opponentY >= ownerY) {
				deltax = Double.MIN_VALUE;
			} else {
				deltax = -Double.MIN_VALUE;
			}
		}
		if (deltay == 0) {
			if (opponentX >= ownerX) {
				deltay = Double.MIN_VALUE;
			} else {
				deltay = -Double.MIN_VALUE;
			}
		}

		double angle = 0;
		// Example: deltax = -10 and deltay = 10 gives π - atan(1) = 3π/4. The final branch covers
		// deltax > 0 with deltay < 0.
		if (deltax > 0 && deltay > 0) {
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay > 0) {
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay < 0) {
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {
			angle = Math.PI * 2 - Math.atan(Math.abs(deltay / deltax));
		}
		return angle;
	}

}
