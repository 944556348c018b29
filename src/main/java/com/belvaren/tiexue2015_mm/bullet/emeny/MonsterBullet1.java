/*
 * Spinning enemy bullet that moves along its angle field. It starts at 700 per second and loses
 * speed on each move call.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MonsterBullet1 extends EmenyBullet
{
	// 每秒旋转的角度
	private int rotationSpeed;
	
	public MonsterBullet1(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("monsterBullet1")).deepCopy());
		
		// Degrees per second, scaled by elapsed time; at 0.02 s each move adds 6 degrees.
		rotationSpeed = 300;
		
		this.type = 100;
		this.damage = 50;
		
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
		this.mRotation += rotationSpeed * pSecondsElapsed;
		
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
		// Speed loss is per call, not per second; after 100 calls the speed is 500.
		currentSpeed -= 2f;
	}
}
