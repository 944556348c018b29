/*
 * Enemy bullet on the purple circle texture that moves along its angle field, starting at 700 per
 * second and slowing and spinning on each move call.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PurpleBall extends EmenyBullet
{
	public PurpleBall(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("purpleCircle")).deepCopy());
		
		this.type = 4;
		this.damage = 70;
		
		this.directionX = 0;
		this.directionY = 1;
		
		this.originalSpeed = 700;
		this.currentSpeed = 700;
		this.originalDirectionX = 0;
		this.originalDirectionY = 1;
	}

	@Override
	public void move(float pSecondsElapsed)
	{
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
		// Both changes ignore pSecondsElapsed; after 100 calls the speed is 670 and the rotation
		// has grown by 1500 degrees.
		currentSpeed -= 0.3f;
		this.mRotation += 15;
	}
	
}
