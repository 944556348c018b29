package com.belvaren.tiexue2015_mm.collision;

/**
 * An ICollision whose check always answers false.
 */
public class Collision implements ICollision {

	//是否碰撞
	@Override
	public boolean collision() {
		return false;
	}

}
