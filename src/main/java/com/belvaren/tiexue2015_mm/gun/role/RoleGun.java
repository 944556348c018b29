/*
 * Base for player guns: a shared sound field and a static LEVEL that mirrors the latest fire level
 * set on any instance.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.gun.Gun;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.BaseSprite;

public abstract class RoleGun extends Gun {

	protected Sound mSound;
	public static int LEVEL = 1;
	public RoleGun(BaseSprite owner) {
		super(owner);
		setFire(false);
		// Runs before subclass constructor bodies, so initSound must not rely on fields they set.
		initSound();
	}

	@Override
	public void setFireLevel(int fireLevel) {
		super.setFireLevel(fireLevel);
		LEVEL = this.fireLevel;
	}
	
	protected abstract void initSound();
	
}
