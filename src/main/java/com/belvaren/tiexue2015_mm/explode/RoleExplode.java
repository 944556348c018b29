/*
 * A do-nothing implementation of the explosion contract: every method body is empty, and every
 * getter returns 0 or false.
 */
package com.belvaren.tiexue2015_mm.explode;

import org.anddev.andengine.entity.scene.Scene;

public class RoleExplode implements IExplodeAble{

	public RoleExplode(){
		init();
	}

	@Override
	public void init() {

	}

	@Override
	public void attExplode(Scene gameScene) {

	}

	@Override
	public void setVisible(boolean flag) {

	}

	@Override
	public void setPosition(float exitx, float exity) {

	}

	@Override
	public void setIgnoreUpdate(boolean flag) {

	}

	@Override
	public int getExplodeType() {
		// The type code and the size below are both reported as zero.
		return 0;
	}

	@Override
	public boolean isShoudRecovery() {
		// Always false, so a caller that waits on this flag never recycles this object.
		return false;
	}

	@Override
	public void resetShouldRecovery() {

	}

	@Override
	public void setReplacement() {

	}

	@Override
	public void resetStatu() {

	}

	@Override
	public void move(float x, float y) {

	}

	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}

}
