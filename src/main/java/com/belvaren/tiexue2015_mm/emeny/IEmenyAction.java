/*
 * Defines the enemy operations the game drives: launching through move, a per-frame doUpdate,
 * collision tests against the role and its bullets, blood, shooting, explosions, prize drops, and
 * resetStatu to return an enemy to its hidden start state.
 */
package com.belvaren.tiexue2015_mm.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.role.Role;

import org.anddev.andengine.entity.sprite.BaseSprite;

public interface IEmenyAction {

	void doUpdate(float pSecondsElapsed);

	void makeExplode();

	boolean collideWithRole(Role role);

	boolean collisionWithRoleGun(Bullet gun);

	void move(float x, float y, String modifierNum, int prize);

	boolean isDeath();

	void resetStatu();

	void setBlood(int blood);
	
	void setPositionEx(float x, float y);

	float getXEx();

	float getYEx();

	boolean isShoudRecovery();

	int getBlood();

	int getEmenyType();

	void unRegisterMove();

	boolean isInCamera();

	void shoot();

	BaseSprite getShadow();
	
	int getCollisionHurt();
	
	public void onCollisionWithRoleGun();
	
	public void setReady();
	
	public void makePrize();
}
