/*
 * Tapping the bomb slot blasts on-screen enemies and enemy bullets, or pauses the scene and offers
 * a quick buy of item 32 when the cached count is empty. Prop.onAreaTouched runs logic() first,
 * which reads the static quantity as last refreshed. It then runs persistent(), which takes one
 * from the stored count (never below zero) and re-reads it. A count of 1 therefore fires the bomb,
 * stores 0 and dims the slot to alpha 0.5.
 */
package com.belvaren.equipment;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BombProp extends Prop {
	/**
	 * Shared by every BombProp instance, deepCopy copies included; only persistent and
	 * refreshQuantity reload it from storage.
	 */
	public static int quantity;
	
	public BombProp(float pX, float pY) {
		super(pX, pY, (TextureRegion) MyGame.getInstance().getmTextureLoader().propHUDMap.get("bomb"));
	}
	
	@Override
	public void persistent() {
		cutItemsAmount(32);	
		quantity = getItemsAmount(32);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}
	
	public void refreshQuantity() {
		quantity = getItemsAmount(32);
		if(quantity <= 0) {
			setAlpha(0.5f);
		} else {
			setAlpha(1.0f);
		}
	}	
	
	@Override
	protected void logic() {
		if(quantity >= 1) {
			makeBomb();
		} else {
			MyGame.getInstance().getGameScene().pause1();
			buyProp(32, 1);
		}
	}

	@Override
	public Prop deepCopy() {
		return new BombProp(mX, mY);
	};
	
	/**炸弹道具爆炸效果*/
	public void makeBomb() {
		
		MyGame.getInstance().getGameScene().makeVibrate(100);
		
		///////////////////////
		//
		// 对所有敌人执行爆炸
		//
		///////////////////////
		for(int i=0 ; i<MyGame.getInstance().getGameScene().getEmenyVector().size() ; ++i) {
			
			IEmenyAction emeny = MyGame.getInstance().getGameScene().getEmenyVector().get(i);
			// Only enemies inside the camera whose type is at most 10000 are hit; each loses 1000
			// blood and goes to onEmenyDeath if that kills it.
			if(emeny.isInCamera() && emeny.getEmenyType() <= 10000) {
				/////////////////////////////
				//
				// 此处暂时只有普通类型敌人
				//
				/////////////////////////////
				emeny.setBlood(emeny.getBlood() - 1000);
				if(emeny.isDeath()) {
					MyGame.getInstance().getGameScene().onEmenyDeath(emeny);
				}
			}
		}
		
		///////////////////////
		//
		// 对所有敌方子弹执行爆炸
		//
		///////////////////////
		for(int i=0 ; i<MyGame.getInstance().getGameScene().getEmenyGunVector().size() ; ++i) {
			Bullet bullet = MyGame.getInstance().getGameScene().getEmenyGunVector().get(i);
			if(MyGame.getInstance().mCamera.isRectangularShapeVisible(bullet)) {
				// Visible enemy bullets are moved to the exit point rather than removed from the
				// vector.
				bullet.setPosition(Constants.EXITX, Constants.EXITY);
			}
		}
	}
	
	public void refresh() {
		refreshQuantity();
		
		if(quantity > 0) {
			this.mAlpha = 1;
		} else {
			this.mAlpha = 0.5f;
		}
		
	};
	
}
