/*
 * Collects BgUnit sprites in insertion order, attaches them to a scene in that order, and keeps a
 * move speed set through IMoveableBg.
 */
package com.belvaren.tiexue2015_mm.bg;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;

public class MoveableBg implements IMoveableBg
{
	private List< BgUnit > mBgList;
	
	private int speed;
	
	public MoveableBg()
	{
		init();
	}
	
	private void init()
	{
		mBgList = new ArrayList< BgUnit >();
	}
	
	public void addUnit(BgUnit sprite)
	{	
		this.mBgList.add(sprite);
	}
	
	/**
	 * Empties only this list; sprites already attached by attToScene stay in the scene.
	 */
	public void clean()
	{
		mBgList.clear();
	}
	
	public void attToScene(Scene scene)
	{
		for(int i = 0;i < mBgList.size();i ++)
		{
			scene.attachChild(mBgList.get(i));
		}
	}

	@Override
	public void move(float pSecondsElapsed)
	{
		for(int i = 0;i < mBgList.size();i ++)
		{
			
		}	
	}
	
	@Override
	public void setMoveSpeed(int pSpeed)
	{
		this.speed = pSpeed;
	}
	
	@Override
	public int getMoveSpeed()
	{
		return speed;
	}
	
}
