/*
 * The contract for reusable explosion effects: attach once, play with move(), poll
 * isShoudRecovery(), then recycle with setReplacement() before reusing the effect.
 */
package com.belvaren.tiexue2015_mm.explode;

import org.anddev.andengine.entity.scene.Scene;

public interface IExplodeAble {

	public void init();//初始化

	public void attExplode(Scene gameScene);

	public void setVisible(boolean flag);

	public void setPosition(float exitx, float exity);

	public void setIgnoreUpdate(boolean flag);

	public int getExplodeType();

	public boolean isShoudRecovery();

	public void resetShouldRecovery();

	public void setReplacement();

	public void resetStatu();

	public void move(float x, float y);
	
	public float getWidth();
	
	public float getHeight();
}
