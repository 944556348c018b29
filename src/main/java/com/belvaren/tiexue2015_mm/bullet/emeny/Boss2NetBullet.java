/*
 * Enemy bullet on the shared silver ball texture that keeps Bullet's direction-based move and
 * spins while it updates.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Boss2NetBullet extends EmenyBullet
{
	public Boss2NetBullet(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("silverBall")).deepCopy());
		
		this.type = 10;
		this.damage = 70;
		
		this.directionX = 0;
		this.directionY = 1;
		
		this.originalSpeed = 400;
		this.currentSpeed = 400;
		this.originalDirectionX = 0;
		this.originalDirectionY = 1;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		// Adds 3 degrees per engine update, not per second, so the spin rate follows the frame
		// rate.
		this.mRotation += 3.0f;
	}
}
