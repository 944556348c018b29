/*
 * Enemy bullet that falls along y only and ignores its direction and angle fields; mX never
 * changes in move.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BlueBullet2 extends EmenyBullet
{
	public BlueBullet2(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("blue2")).deepCopy());
		
		this.type = 2;
		this.damage = 30;
		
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
		this.setPosition(mX,mY + currentSpeed * pSecondsElapsed);
		// Acceleration is per call; after 100 calls the speed is 410.
		currentSpeed += 0.1f;
	}
}
