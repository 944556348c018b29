/*
 * Homing enemy bullet that moves along its angle at a constant 350 per second. For the first 39
 * move calls after creation or reset, it re-aims at the game scene's role each call. After that it
 * keeps the last angle. Its getAngle repeats Bullet's centre-to-centre calculation, and resetStatu
 * restores the counter so a reused bullet homes again.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ArcBullet extends EmenyBullet
{
	// 剩余的追踪帧数
	private int fllowCount;
	
	public ArcBullet(float pX,float pY)
	{
		// The shared "arcBullet" region is deep-copied, so each bullet gets its own TextureRegion
		// object.
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("arcBullet")).deepCopy());
		
		fllowCount = 40;
		
		this.type = 9;
		this.damage = 30;
		
		this.directionX = 0;
		this.directionY = 1;
		
		this.originalSpeed = 350;
		this.currentSpeed = 350;
		this.originalDirectionX = 0;
		this.originalDirectionY = 1;
	}
	
	// 追踪阶段内每帧转向玩家
	public void move(float pSecondsElapsed)
	{
		// Decrementing before the test means a count of 40 yields 39 re-aims; the 40th call
		// reaches 0.
		fllowCount --;
		if(fllowCount > 0)
		{
			setAngle(getAngle(this,MyGame.getInstance().getGameScene().getRole()));
		}
		// Steps by cos and sin of angle and ignores the direction fields; for example, PI/2 at 350
		// and 0.02 s moves 7 toward larger y.
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
	}
	
	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent) 
	{
		float opponentX,opponentY,ownerX,ownerY;
			
		opponentX = opponent.getX() + (opponent.getWidth()/2);
		opponentY = opponent.getY() + (opponent.getHeight()/2);

		ownerX = owner.getX() + (owner.getWidth()/2);
		ownerY = owner.getY() + (owner.getHeight()/2);
			
		double deltax = opponentX - ownerX;
		double deltay = opponentY - ownerY;
			
		if(deltax == 0)
		{
			if(opponentY >= ownerY)
			{
				deltax = Double.MIN_VALUE;
			}
			else
			{
				deltax = -Double.MIN_VALUE;
			}
		}
			
		if(deltay == 0)
		{
			if(opponentX >= ownerX)
			{
				deltay = Double.MIN_VALUE;
			}
			else
			{
				deltay = -Double.MIN_VALUE;
			}
		}
			
		double angle;
			
		if(deltax > 0 && deltay > 0)
		{
			angle = Math.atan(Math.abs(deltay/deltax));
		}
		else if(deltax < 0 && deltay > 0)
		{
			angle = Math.PI - Math.atan(Math.abs(deltay/deltax));
		}
		else if(deltax < 0 && deltay < 0)
		{
			angle = Math.PI + Math.atan(Math.abs(deltay/deltax));
		}
		else
		{
			angle = 2*Math.PI - Math.atan(Math.abs(deltay/deltax));
		}
			
	    return angle;
	}

	@Override
	public void resetStatu()
	{
		// The base reset restores position, direction, speed and hiding first; the counter is then
		// rearmed.
		super.resetStatu();
		fllowCount = 40;
	}
	
}
