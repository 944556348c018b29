/*
 * Contract for a background whose move speed is settable and that advances by elapsed seconds.
 */
package com.belvaren.tiexue2015_mm.bg;

public interface IMoveableBg
{
	public int getMoveSpeed();
	
	public void setMoveSpeed(int pSpeed);
	
	public void move(float pSecondsElapsed);
}
