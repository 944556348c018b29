/*
 * Sprite that also carries an integer speed, which is stored and returned but never applied to its
 * own position.
 */
package com.belvaren.tiexue2015_mm.bg;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BgUnit extends Sprite
{
	private int speed;
	
	public BgUnit(float pX, float pY,TextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}

}
