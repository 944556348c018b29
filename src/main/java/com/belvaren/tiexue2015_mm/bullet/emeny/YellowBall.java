/*
 * An EmenyBullet with damage 60 and speed 400. Each frame it moves along its angle field, and it
 * asks to be recovered once it leaves a fixed rectangle.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

//黄球
public class YellowBall extends EmenyBullet{

	public YellowBall(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("yellowBall")).deepCopy());
		type = 5;
		damage = 60;
		
		directionX = 0;
		directionY = 1;
		
		originalSpeed = 400;
		currentSpeed = 400;
		
		originalDirectionX = 0;
		originalDirectionY = 1;
	}

	//移动
	@Override
	public void move(float pSecondsElapsed) {
		// directionX/Y are not used here. The step is currentSpeed*elapsed along angle in radians,
		// so 400 * 0.5 s at angle 0 adds 200 to x.
		setPosition((float)(getX() + currentSpeed * pSecondsElapsed *Math.cos(angle)),
				(float)(getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
	}

	//回收
	@Override
	public boolean isShoudRecovery() {
		return getY() > 1200 || getX() > 800 || getX() < -300 || getY() < -200;
	}

}
