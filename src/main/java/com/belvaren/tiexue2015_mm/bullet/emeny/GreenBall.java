/*
 * Enemy bullet that moves along its angle field at a constant 400 per second. Its getAngle takes
 * the owner's centre in scene coordinates. That lets a sprite attached inside another entity aim
 * from its real on-screen position.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class GreenBall extends EmenyBullet
{
	public GreenBall(float pX,float pY)
	{
		super(pX,pY,((TextureRegion)MyGame.getInstance().getmTextureLoader().bulletMap.get("greenBall")).deepCopy());
		
		this.type = 6;
		this.damage = 50;
		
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
		this.setPosition((float)(this.getX() + currentSpeed * pSecondsElapsed * Math.cos(angle)), (float)(this.getY() + currentSpeed * pSecondsElapsed * Math.sin(angle)));
	}
	
	// owner的中心点换算为场景坐标后再计算角度
	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent) 
	{
		float opponentX,opponentY,ownerX,ownerY;
		
		opponentX = opponent.getX() + (opponent.getWidth()/2);
		opponentY = opponent.getY() + (opponent.getHeight()/2);
		
		// The conversion includes the parents' positions. The opponent's getX and getY are used
		// unchanged, so both centres match only if the opponent's position is already in scene
		// coordinates.
		float[] ownerCenter = owner.convertLocalToSceneCoordinates(owner.getWidth()/2, owner.getHeight()/2);	
		
		ownerX = ownerCenter[0];
		ownerY = ownerCenter[1];
		
		double deltax = opponentX - ownerX;
		double deltay = opponentY - ownerY;
			
		// Zero deltas get signed nudges as in Bullet; coincident centres end up as PI/4.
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
			
		// The nudged deltas pick the quadrant, so points on an axis keep their direction; the
		// result stays between 0 and 2PI.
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
			// Covers deltax > 0 with deltay < 0; for example, (30,-40) gives 2PI minus 0.93, about
			// 5.36.
			angle = 2*Math.PI - Math.atan(Math.abs(deltay/deltax));
		}

		return angle;
	}
	
}
