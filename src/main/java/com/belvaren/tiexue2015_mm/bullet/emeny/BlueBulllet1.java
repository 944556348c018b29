/*
 * Enemy bullet that flies along its angle field at a constant 500 per second; its move never reads
 * the direction fields.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlueBulllet1 extends EmenyBullet
{
	public BlueBulllet1(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("blue1")).deepCopy());
		
		this.type = 1;
		this.damage = 15;
		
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
		// angle stays 0 unless setAngle is called, which gives a step toward larger x; at 0.02 s
		// that is 10 per call.
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
	}
}
