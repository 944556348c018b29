/*
 * Builds the settings screen as its own AndEngine Scene, with a centered board, a back button and
 * two toggles for music and vibration. loadScene must run before anything else, because it creates
 * childScene, which initSprite and both update methods use. Each toggle is a pair of sprites at
 * one spot; tapping the shown one flips a shared flag in Constants and calls updateVoice or
 * updateVibration, which swaps which sprite of the pair is attached and touchable. The back button
 * returns to a running game, restoring its HUD and zoom first, or to the home scene when no game
 * scene exists.
 */
package com.belvaren.tiexue2015_mm.scene;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.EntityBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * 設定頁面
 *
 */
public class SettingScene {
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	public Scene childScene;
	private Sprite bg,board,back,musicOn,musicOff,vibrationOn,vibrationOff;
	
	/**
	 * Only stores references; no entities exist until loadScene is called.
	 */
	public SettingScene(MyGame pContext,SceneCallBack pSceneCallBack){
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
	}
	
	public void loadScene() {
		this.childScene = new Scene();
		initSprite();
	}
	
	public void initSprite() {
		bg = new Sprite(0,0,MyGame.getInstance().getmTextureLoader().mainMenu.get("bg"));
		childScene.setBackground(new EntityBackground(bg));
		// Centers the board with x = (CAMERA_WIDTH - boardWidth) / 2, so a 400-wide board on a
		// 480-wide camera sits at x = 40; y works the same way.
		board = new Sprite((Constants.CAMERA_WIDTH-MyGame.getInstance().getmTextureLoader().settingMap.get("board").getWidth())/2f,(Constants.CAMERA_HEIGHT-MyGame.getInstance().getmTextureLoader().settingMap.get("board").getHeight())/2f,MyGame.getInstance().getmTextureLoader().settingMap.get("board"));
		back = new Sprite(195,582,MyGame.getInstance().getmTextureLoader().settingMap.get("back")){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts only on release, but returning true marks every touch phase on the button
				// as handled.
				if(pSceneTouchEvent.isActionUp()){
					mContext.getmSoundLoader().getGameSoundMap().get("mainMenuBack").play();
					/*讓玩家回到遊戲*/
					if(MyGame.getInstance().getGameScene() != null){
						// goonGame runs before the switch, so the camera already carries the
						// game's HUD and zoom when the game scene shows.
						goonGame();
						mSceneCallBack.Into(SceneCallBack.SCENE_GAME, null);
					}else{
						mSceneCallBack.Into(SceneCallBack.SCENE_HOME, null);
					}
				}
				return true;
			}
		};
		musicOn = new Sprite(205,290,MyGame.getInstance().getmTextureLoader().settingMap.get("musicOn")){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					// MUSIC_STATUS decides which sprite of the pair updateVoice shows, so flipping
					// it here makes the off sprite replace this one.
					Constants.MUSIC_STATUS = false;
					updateVoice();
					setAllMusicVolume(1f);
				}
				return true;
			}
		};
		musicOff = new Sprite(205,290,MyGame.getInstance().getmTextureLoader().settingMap.get("musicOff")){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					mContext.getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					Constants.MUSIC_STATUS = true;
					updateVoice();
					setAllMusicVolume(0f);
				}
				return true;
			}
		};
		vibrationOn = new Sprite(177,433,MyGame.getInstance().getmTextureLoader().settingMap.get("vibrationOn")){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					Constants.SHAKE_STATUS = false;
					updateVibration();
				}
				return true;
			}
		};
		vibrationOff = new Sprite(177,433,MyGame.getInstance().getmTextureLoader().settingMap.get("vibrationOff")){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()){
					mContext.getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					Constants.SHAKE_STATUS = true;
					// A game scene built while vibration was off never enabled the vibrator.
					mContext.getEngine().enableVibrator(mContext);
					updateVibration();
				}
				return true;
			}
		};
		// Only board and back are attached here; the toggle sprites are attached by the two update
		// calls below, which pick the one that matches the current flags.
		childScene.attachChild(board);
		childScene.attachChild(back);
		/*註冊觸碰事件*/
		childScene.registerTouchArea(back);
		/*進入設定頁面狀態化畫面*/
		updateVibration();
		updateVoice();
	}
	
	/**
	 * Runs on the engine's update thread, so attaching, detaching and touch-area changes happen
	 * between updates rather than during one. Each run detaches and unregisters the sprite of the
	 * pair that should be hidden, then attaches and registers the other.
	 */
	public void updateVibration(){
		mContext.getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if(Constants.SHAKE_STATUS){
					childScene.detachChild(vibrationOff);
					childScene.unregisterTouchArea(vibrationOff);
					childScene.attachChild(vibrationOn);
					childScene.registerTouchArea(vibrationOn);
				}else{
					childScene.detachChild(vibrationOn);
					childScene.unregisterTouchArea(vibrationOn);
					childScene.attachChild(vibrationOff);
					childScene.registerTouchArea(vibrationOff);
				}
			}
		});
	}
	
	/**
	 * Same swap as updateVibration, keyed on MUSIC_STATUS.
	 */
	public void updateVoice(){
		mContext.getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if(Constants.MUSIC_STATUS){
					childScene.detachChild(musicOff);
					childScene.unregisterTouchArea(musicOff);
					childScene.attachChild(musicOn);
					childScene.registerTouchArea(musicOn);
				}else{
					childScene.detachChild(musicOn);
					childScene.unregisterTouchArea(musicOn);
					childScene.attachChild(musicOff);
					childScene.registerTouchArea(musicOff);
				}
			}
		});
	}
	
	/**
	 * Puts the game scene's HUD back on the camera and restores its zoom factor; callers must
	 * first check that a game scene exists, as the back handler does.
	 */
	private void goonGame(){
		/*初始化HUD*/
		MyGame.getInstance().mCamera.setHUD(MyGame.getInstance().getGameScene().getMyHUD());
        /*設定Camera縮放*/
        mContext.mCamera.setZoomFactor(MyGame.getInstance().getGameScene().getMyHUD().camerZoom);
	}
	
	private void setAllMusicVolume(float pVolume){
		MyGame.getInstance().getmSoundLoader().setAllMusicVolume(pVolume);
	}
	
}
