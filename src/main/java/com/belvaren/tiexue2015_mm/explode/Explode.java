/*
 * Abstract base for explosions in which every hook is an empty default; subclasses must supply
 * only isShoudRecovery.
 */
package com.belvaren.tiexue2015_mm.explode;

import org.anddev.andengine.entity.scene.Scene;

public abstract class Explode implements IExplodeAble {
	protected int explodeType;//爆炸类型
	public Explode() {
		// Because init is called here, a subclass's init override runs before that subclass's own
		// field initializers and constructor body.
		init();
	}

	public void init() {
	}

	public void attExplode(Scene scene) {
	}

	public abstract boolean isShoudRecovery();

	public void setExplodeType(int type) {
		explodeType = type;
	}

	public void setVisible(boolean b) {
	}

	public void setPosition(float exitx, float exity) {
	}

	public void setIgnoreUpdate(boolean b) {
	}

	public int getExplodeType() {
		return explodeType;
	}

	public void move(float x, float y) {
	}

	public void resetShouldRecovery() {
	}

	public void setReplacement() {
	}
	
	public void resetStatu() {
	}
	
	public void setReady() {
	}
}
