/*
 * An enemy gun that cycles through four patterns. After 100 calls it fires the first small fan,
 * then the second and third fans follow 10 calls apart. Ten calls later a full ring fires and the
 * wait returns to 100. shoot_type records which pattern comes next.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class BossGun_1 extends EmenyGun {

	public BossGun_1(BaseSprite owner) {
		super(owner);
		originalFireCount = 100;
		fireCount = originalFireCount;
		bulletType = 5;
		shoot_type = 1;
	}

	/**
	 * Field initializers run before the constructor body, so the constructor's value of 1 replaces
	 * this 0. A value outside 1 to 4 matches no case and leaves fireCount running below zero.
	 */
	int shoot_type = 0;
	
	@Override
	public void shoot() {
			fireCount--;
		if(fireCount == 0) {
			switch (shoot_type) {
			case 1 :
				shoot_type = 2;
				makeBullet1();
				fireCount = 10;
				break;
			case 2 :
				shoot_type = 3;
				makeBullet2();
				fireCount = 10;
				break;	
			case 3:
				shoot_type = 4;
				makeBullet3();
				fireCount = 10;
				break;
			case 4:
				shoot_type = 1;
				makeBullet4();
				// Only the ring pattern reloads the long wait; the three fans reload 10.
				fireCount = originalFireCount;
				break;
			}
		}
	}

	@Override
	public Bullet getBullet(int type) {
		return mContext.getGameScene().getGameControler().getBullet(type);
	}

	
	/**
	 * Thirty-one type-5 bullets at angles 0 to 6.0 in steps of 0.2, starting from 0 each time.
	 */
	private void makeBullet4() {
		double angleTmp = 0;
		for(int i = 0; i <  31; i++) {
			Bullet bullet = getBullet(5);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angleTmp);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				angleTmp += 0.2;
			}
		}
	}
	
	/**
	 * Type-6 fans: this one covers 1.8 to 2.4, the next 0.8 to 1.4, and the third five bullets
	 * from 1.2 to 2.0.
	 */
	private void makeBullet1() {
		double angleTmp = 1.8;
		for(int i = 0; i <  4; i++) {
			Bullet bullet = getBullet(6);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angleTmp);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				angleTmp += 0.2;
			}
		}
	}
	
	private void makeBullet2() {
		double angleTmp = 0.8;
		for(int i = 0; i <  4; i++) {
			Bullet bullet = getBullet(6);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angleTmp);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				angleTmp += 0.2;
			}
		}
	}
	
	private void makeBullet3() {
		double angleTmp = 1.2;
		for(int i = 0; i <  5; i++) {
			Bullet bullet = getBullet(6);
			if (bullet != null) {
				bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
						owner.getY() + owner.getScaleCenterY());
				bullet.setAngle(angleTmp);
				mContext.getGameScene().getEmenyGunVector().offer(bullet);
				angleTmp += 0.2;
			}
		}
	}
	
}
