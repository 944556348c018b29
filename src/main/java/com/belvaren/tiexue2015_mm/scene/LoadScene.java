/*
 * Shows a loading screen and starts a game. The constructor clears the game's start scene, and
 * loadScene builds a scene that holds the load2 sprite. loadGame runs on a new thread: it reloads
 * resources, installs a new GameScene built from pTmp and starts it. It then sets the camera HUD
 * and a 0.8 zoom and switches to the game scene with the same pTmp.
 */
package com.belvaren.tiexue2015_mm.scene;

import android.opengl.GLES20;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class LoadScene {
	
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	private GameScene mGameScene;
	public Scene childScene;
	private Sprite load0;
	private int[] pTmp;
	
	public LoadScene(MyGame pContext, SceneCallBack pSceneCallBack,int[] pTmp) {
		super();
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
		this.pTmp = pTmp;
		resetStartScene();
	}
	
	public void loadScene() {
		childScene = new Scene();

		initSprite();
	}
	
	private void initSprite(){
		load0 = new Sprite(24.5f, 295f, MyGame.getInstance().getmTextureLoader().initMap.get("load2").deepCopy()) {
		};
		load0.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		childScene.attachChild(load0);
	}
	
	public void loadNextRes(){
		
	}
	
	private void gotoGame(){
		// The HUD is read from the scene just stored by setmGame, so this must run after that
		// call.
		mContext.mCamera.setHUD(mContext.getGameScene().getMyHUD());
		mContext.mCamera.setZoomFactor(0.8f);
		mSceneCallBack.Into(SceneCallBack.SCENE_GAME, pTmp);
	}
	
	public void loadGame(){
		Thread mThread = new Thread(){
        	public void run() {
        		if(mContext.getGameScene() == null){
        			mGameScene = new GameScene(mContext, mSceneCallBack,pTmp);
        			mContext.setmGame(mGameScene);
        		}
        		mContext.reLoadRes();
    			mGameScene = new GameScene(mContext, mSceneCallBack,pTmp);
    			mContext.setmGame(mGameScene);
    			mContext.getGameScene().startGame();
        		gotoGame();
        	};
        };
        mThread.start();
	}
	
	/**
	 * pTmp feeds both the GameScene constructor and the Into call, so set it before loadGame.
	 */
	public void setParameters(int[] pTmp){
		this.pTmp = pTmp;
	}
	
	public void resetStartScene(){
		MyGame.getInstance().setmStartScene(null);
	}

}
