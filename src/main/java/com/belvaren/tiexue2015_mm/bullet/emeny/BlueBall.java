/*
 * Enemy bullet that uses Bullet's direction-based move, starting at 500 per second. setReady shows
 * it at 1.5 times scale.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlueBall extends EmenyBullet
{
	public BlueBall(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("blueBall")).deepCopy());
		
		this.type = 8;
		this.damage = 80;
		
		this.directionX = 0;
		this.directionY = 1;
		
		this.originalSpeed = 500;
		this.currentSpeed = 500;
		this.originalDirectionX = 0;
		this.originalDirectionY = 1;
	}
	
	@Override
	public void move(float pSecondsElapsed)
	{
		super.move(pSecondsElapsed);
		// Speed grows per call, not per second; after 20 moves it is 1000.
		currentSpeed += 25;
	}
	
	@Override
	public void setReady()
	{
		super.setReady();
		mScaleX = mScaleY = 1.5f;
	}
}
