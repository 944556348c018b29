/*
 * Abstract base for guns that belong to a sprite and fire when shoot is called repeatedly.
 * Subclasses either count fireCount down on each call and reload it from originalFireCount, or add
 * elapsed seconds to mTimeCount until mTimeGap is reached. resetStatu restores the countdown. The
 * fire level stays between miniFireLevel and maxFireLevel, which are 1 and 3 by default.
 */
package com.belvaren.tiexue2015_mm.gun;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public abstract class Gun implements IShootAble {
	
	
	/**
	 * Read from the singleton when the gun is built, so MyGame must already have an instance
	 * before any gun is created.
	 */
	protected MyGame mContext = MyGame.getInstance();
	protected int fireCount;
	protected int originalFireCount;
	protected int bulletType;
	protected boolean isFire;
	
	
	protected float mTimeCount;
	protected float mTimeGap;

	protected int miniFireLevel;
	protected int fireLevel;
	protected int maxFireLevel;
	
	protected BaseSprite owner;
	
	public Gun(BaseSprite owner) {
		super();
		this.owner = owner;
		fireLevel = 1;
		maxFireLevel = 3;
		miniFireLevel = 1;
	}
	 
	public int getMaxFireLevel() {
		return maxFireLevel;
	}

	public int getFireLevel() {
		return fireLevel;
	}

	/**
	 * A value outside the min-to-max range is ignored without error and the old level stays; for
	 * example, passing 4 leaves a level of 2 at 2.
	 */
	public void setFireLevel(int fireLevel) {
		if( fireLevel <= maxFireLevel && fireLevel >= miniFireLevel ) {
			this.fireLevel = fireLevel;
		}
	}

	//抽象枪支开火
	@Override
	public abstract void shoot();
	
	//获取子弹方法
	public abstract Bullet getBullet(int type);

	public boolean isFire() {
		return isFire;
	}

	public void setFire(boolean isFire) {
		this.isFire = isFire;
	}
	
	/**
	 * Only the countdown is restored; the fire level and the elapsed time are left unchanged.
	 */
	public void resetStatu() {
		fireCount = originalFireCount;
	}

	public void setOriginalFireCount(int originalFireCount) {
		this.originalFireCount = originalFireCount;
	}

	public void setFireCount(int fireCount) {
		this.fireCount = fireCount;
	}

	public int getOriginalFireCount() {
		return originalFireCount;
	}

	public void setOwner(BaseSprite owner) {
		this.owner = owner;
	}
	
	
	
}
