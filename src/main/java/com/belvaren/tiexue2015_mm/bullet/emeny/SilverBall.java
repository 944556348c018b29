/*
 * Enemy bullet on the silver ball texture that flies along its angle field at a constant 400 per
 * second; its move never reads the direction fields.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SilverBall extends EmenyBullet
{
	public SilverBall(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("silverBall")).deepCopy());
		
		this.type = 7;
		this.damage = 70;
		
		this.directionX = 0;
		this.directionY = 1;
		
		this.originalSpeed = 400;
		this.currentSpeed = 400;
		this.originalDirectionX = 0;
		this.originalDirectionY = 1;
	}
	
	@Override
	public void move(float pSecondsElapsed)
	{
		// For example, angle PI at 0.02 s moves 8 toward smaller x.
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));	
	}
}
