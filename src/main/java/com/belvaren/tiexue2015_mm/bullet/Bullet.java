/*
 * Base sprite for reusable projectiles. A new bullet starts hidden and skipped by updates;
 * setReady shows it, and resetStatu moves it far away, restores the original direction and speed
 * and hides it again. Subclasses set type, damage, speeds and directions in their constructors.
 * Many replace move with a step along the angle field, which getAngle computes between two sprite
 * centres.
 */
package com.belvaren.tiexue2015_mm.bullet;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class Bullet extends Sprite
{
	public static enum Statu
	{
		;
	}
	
	protected int type;
	
	protected float directionX;
	
	protected float directionY;
	
	// 重置时恢复的方向
	protected float originalDirectionX;
	
	protected float originalDirectionY;
	
	// 重置时恢复的速度
	protected float originalSpeed;
	
	protected float currentSpeed;
	
	// 弧度制的飞行方向
	protected double angle;
	
	protected int damage;
	
	public Bullet(float pX, float pY,TextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		
		this.type = 0;
		this.damage = 1;
		
		this.originalSpeed = 1;
		this.currentSpeed = 1;
	}
	
	public void move(float pSecondsElapsed)
	{
		// Example: direction (0,1), speed 400 and 0.02 s move the sprite 8 toward larger y and
		// leave x unchanged.
		this.setPosition(this.getX() + directionX * currentSpeed * pSecondsElapsed,this.getY() + directionY * currentSpeed * pSecondsElapsed);
	}
	
	public int getType()
	{
		return this.type;
	}
	
	public int getDamage()
	{
		return this.damage;
	}
	
	// 移出屏幕并隐藏，等待再次使用
	public void resetStatu()
	{
		// Together with the hide below, this keeps a recycled bullet far from the visible area
		// until it is reused.
		this.setPosition(-20000,-20000);
		this.directionX = originalDirectionX;
		this.directionY = originalDirectionY;
		this.currentSpeed = this.originalSpeed;
		this.mRotation = 0.0f;
		this.setVisible(false);
		this.setIgnoreUpdate(true);
	}
	
	public void setDirectionX(float directionX)
	{
		this.directionX = directionX;
	}
	
	public void setDirectionY(float directionY)
	{
		this.directionY = directionY;
	}
	
	public void setReady()
	{
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	public void setAngle(double angle)
	{
		this.angle = angle;
	}
	
	// 计算从owner中心指向opponent中心的角度（弧度）
	public double getAngle(BaseSprite owner,BaseSprite opponent)
	{
		float opponentX,opponentY,ownerX,ownerY;
		
		opponentX = opponent.getX() + (opponent.getWidth()/2);
		opponentY = opponent.getY() + (opponent.getHeight()/2);

		ownerX = owner.getX() + (owner.getWidth()/2);
		ownerY = owner.getY() + (owner.getHeight()/2);
		
		double deltax = opponentX - ownerX;
		double deltay = opponentY - ownerY;
		
		// A zero delta becomes the smallest double, signed by which side the target is on, so no
		// quadrant test sees zero. A target directly at larger y gives deltay/deltax = infinity,
		// and atan returns PI/2. Coincident centres give PI/4.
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
		
		// Quadrant tests use the nudged deltas, so points exactly on an axis keep their
		// direction. Deltas (30,40) give atan(4/3), about 0.93 rad; (-30,40) give PI minus that.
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
	
	public void onHit()
	{
		
	}
	
	/**
	 * 判断该子弹是否需要回收
	 */
	public boolean isShoudRecovery()
	{
		// True whenever the rectangle lies outside the shared camera's view, including a bullet
		// that has not yet entered it.
		return !MyGame.getInstance().mCamera.isRectangularShapeVisible(this);
	}
}
