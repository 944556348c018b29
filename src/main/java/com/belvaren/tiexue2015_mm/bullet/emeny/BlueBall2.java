/*
 * Enemy bullet drawn at double scale that moves along its angle field, starting at 400 and slowing
 * each move call.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlueBall2 extends EmenyBullet
{
	public BlueBall2(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("blueBall2")).deepCopy());
		
		this.type = 11;
		this.damage = 20;
		
		this.directionX = 0;
		this.directionY = 1;
		
		this.originalSpeed = 400;
		this.currentSpeed = 400;
		this.originalDirectionX = 0;
		this.originalDirectionY = 1;
		
		this.setScale(2f);
	}
	
	@Override
	public void move(float pSecondsElapsed)
	{
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
		// The decay is per call, not scaled by elapsed time; after 100 calls the speed is 340.
		currentSpeed -= 0.6f;
	}
}
