/*
 * Rotating, pulsing level button. On its first release it plays a click sound, then checks whether
 * ShareLevel reports level pTmp[0] as bought. If it is bought, the button enters the loading scene
 * with pTmp. If not, it asks WiYunPay to buy it and clears the child scene of the Scene given to
 * setStartScene. Later releases only show a toast. The constructor caps currentLevel at 6, but
 * setCurrentLevel stores any value.
 */
package com.belvaren.tiexue2015_mm.scene.util;

import android.util.Log;
import android.widget.Toast;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.WiYunPay;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;
import com.belvaren.tiexue2015_mm.util.ShareLevel;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Button extends Sprite{

	Scene  childScene;
	private boolean turnDirector;
	/**
	 * Set on the first release and not cleared anywhere in this class, so each button acts only
	 * once.
	 */
	boolean isTouch = false;
	long mtime = 0;
	
	private int currentLevel;
	
	protected int [] pTmp;
	
	/**
	 * pTmp must be non-null with at least one element, since the log line reads pTmp[0]. A
	 * currentLevel of 9, for example, is stored as 6.
	 */
	public Button(float pX, float pY, TextureRegion pTextureRegion, int [] pTmp, int currentLevel) {
		super(pX, pY, pTextureRegion);
		Log.d("TAG", "currentLevel:  "+ currentLevel + "pTmp: "+ pTmp[0] );
		this.currentLevel = currentLevel;
		if(this.currentLevel >= 6){
			this.currentLevel = 6;
		}
		this.pTmp = pTmp;
		
		this.setScale(0.9f);
	}
	
	/**
	 * Must be called before a touch on an unbought level, because that branch calls
	 * clearChildScene on this scene.
	 */
	public void setStartScene(Scene childScene) {
		this.childScene = childScene;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int[] getpTmp() {
		return pTmp;
	}

	public void setpTmp(int[] pTmp) {
		this.pTmp = pTmp;
	}

	/**
	 * Returns true for every event, so touches never pass to areas beneath the button.
	 */
	@Override  
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {


		// 每个Button只响应第一次点击
		if(pSceneTouchEvent.isActionUp() && !isTouch ) {
			//记录点击时间
			mtime = System.currentTimeMillis();
			isTouch = true;
			MyGame.getInstance().getmSoundLoader()
					.getGameSoundMap().get("mainMenuPush").play();
			//判断该关卡是否已经购买过
			
			if(ShareLevel.getLevel(MyGame.getInstance(), pTmp[0])){
				
				Log.d("TAG", "button getLevel pTmp[0]= "+ pTmp[0]);
				gotoLevelGame(pTmp);
				
			}else{
				Log.d("TAG", "buybutton  buyMap  pTmp[0]= "+ pTmp[0]);
				//购买此关
				WiYunPay.getInstance().buyMap(this);
				childScene.clearChildScene();//点击后取消shop原有的弹窗
			}
			
		}else if (pSceneTouchEvent.isActionUp()) {
			//不允许频繁点击事件
			
			Log.d("TAG", "频繁点击");
			
			Toast.makeText(MyGame.getInstance(), "请不要频繁点击哦", 0).show();
		}
		return true;
		
	}
	
	public void gotoLevelGame(int [] pTmp){
		MyGame.getInstance().Into(SceneCallBack.SCENE_LOADING,pTmp);
	}
	
	/**
	 * Spins at 300 degrees per second while the scale swings between 0.6 and 0.9 at 0.1 per
	 * second. It starts at 0.9 with turnDirector false, so it shrinks first, and each half swing
	 * lasts 3 s.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		this.setRotation(getRotation() + 300 * pSecondsElapsed);
		if (turnDirector == true) {
			this.setScale(getScaleX() + 0.1f * pSecondsElapsed);
			if (this.getScaleX() >= 0.9f) {
				turnDirector = turnDirector ? false : true;
			}
		} else {
			this.setScale(getScaleX() - 0.1f * pSecondsElapsed);
			if (this.getScaleX() <= 0.6f) {
				turnDirector = turnDirector ? false : true;
			}
		}
	}
}
