/*
 * An enemy gun that, every 100 calls, places five rings of eight type-5 bullets on a circle around
 * the owner. All bullets in a ring share one travel angle.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Boss1Gun12 extends EmenyGun {
	
	public Boss1Gun12(BaseSprite owner) { 
		super(owner);
		originalFireCount = 100;
		fireCount = originalFireCount;
		bulletType = 5;
	}

	@Override
	public void shoot() {
			// The count is decremented before it is tested, so starting from 100 the 100th call
			// fires.
			fireCount--;
		if(fireCount == 0) {
			makeBullet();
			fireCount = originalFireCount ;
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}
	
	private void makeBullet() {
		for(int j = 1 ; j < 6; j++) {
			float angle = 0;
			for(int i = 0; i <  8; i++) {
				Bullet bullet = getBullet(5);
				if (bullet != null) {
					// A ring's 8 bullets sit 45 degrees apart at radius 70 around the owner's
					// scale centre. Ring j moves at angle j * 0.5, which runs from 0.5 to 2.5.
					float[] xy = getCoordinateForCircle(owner.getX() + owner.getScaleCenterX(), owner.getY() + owner.getScaleCenterY(), 70, angle);
					bullet.setPosition(xy[0],xy[1]);
					bullet.setAngle(j * 0.5);
					mContext.getGameScene().getEmenyGunVector().offer(bullet);
					angle += 45.0f;
				}
			}
		}
	}
	
	private float[] getCoordinateForCircle( float centreX, float centreY, float r , float angle) {
		float[] xy = new float[2]; 
		// Adds 90 degrees, so angle 0 gives x = centreX and y = centreY + r.
		float k = angle + 90; 
		float z = (float) (r * Math.sin(Math.toRadians(k))); 
		xy[0] = (float) (r * Math.cos(Math.toRadians(k))) + centreX; 
		xy[1] = centreY + z; 
		return xy;
	}

}
