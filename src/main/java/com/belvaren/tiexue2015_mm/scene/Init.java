/*
 * Shows the startup screen and drives the first load of the game. The constructor stacks the logo
 * over a pulsing load2 sprite in a scene with no background. gotoMenu fades the logo and, once it
 * is gone, calls loadMenuRes. That method loads the game, role, menu, setting and help textures on
 * the calling thread. A background thread then loads sounds and the shop, story and start-map
 * resources, builds the shop and the menu, and switches to the home scene.
 */
package com.belvaren.tiexue2015_mm.scene;

import android.opengl.GLES20;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;
import com.umeng.analytics.MobclickAgent;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * 游戏启动界面
 */
public class Init {

	private MyGame mContext;

	private Scene childrenScene;

	private Sprite logo;
	private Sprite load2;
	private float logoCount;
	private float logoTime = 2;
	private float fadeRate = 0.01f;
	private float colorRate = 0.08f;
	/**
	 * Direction of the load2 pulse: true raises alpha and false lowers it, and it starts false.
	 */
	private boolean colorDirector;

	public Init(final MyGame pContext) {
		mContext = pContext;
		childrenScene = new Scene();
		childrenScene.setBackgroundEnabled(false);

		logo = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().initMap.get("load1"));
		logo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		load2 = new Sprite(100, 660, MyGame.getInstance().getmTextureLoader().initMap.get("load2").deepCopy()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Alpha moves by colorRate 0.08 per frame and flips direction at 1.0 or 0.2, so a
				// sweep from 0.2 up to 1.0 takes about 10 frames.
				if (colorDirector) {
	    			mAlpha = mAlpha + colorRate;
	    			if (mAlpha >= 1.0f)
	    				colorDirector = !colorDirector ? true : false;
	    		} else {
	    			mAlpha = mAlpha - colorRate;
	    			if (mAlpha <= 0.2f)
	    				colorDirector = !colorDirector ? true : false;
	    		}
			}
		};
		load2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		childrenScene.attachChild(load2);
		
		// Attached after load2 so the logo is drawn on top of it while it fades.
		childrenScene.attachChild(logo);

	}

	public void gotoMenu() {

		logo.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// The logo stays opaque for logoTime (2 s), then loses fadeRate 0.01 alpha per
				// frame, about 100 frames to reach zero. At zero it is hidden, its alpha is
				// restored, load2 is shown, this handler is dropped and loading begins once.
				logoCount += pSecondsElapsed;
				if (logoCount > logoTime)
					logo.setAlpha(logo.getAlpha() - fadeRate);
				if (logo.getAlpha() <= 0.0f) {
					logo.setVisible(false);
					logo.setAlpha(1f);
					load2.setVisible(true);
					logo.unregisterUpdateHandler(this);
					loadMenuRes();
				}
			}

			@Override
			public void reset() {
			}
		});

	}

	public void initMenuScene() {
		mContext.initMenuScene();
	}

	public void loadMenuRes() {
		mContext.getmTextureLoader().loadGameRes(mContext);
		mContext.getmTextureLoader().loadRoleRes(mContext);
		mContext.getmTextureLoader().loadMenuRes(mContext);
		mContext.getmTextureLoader().loadSettingRes(mContext);
		mContext.getmTextureLoader().loadHelpRes(mContext);
		
		Thread loadThread =new Thread() {
			
			@Override
			public void run() {
				mContext.getmSoundLoader().loadMenuRes(mContext);
				mContext.getmSoundLoader().loadGameRes(mContext);
				mContext.getmSoundLoader().loadShopRes(mContext);
				mContext.getmTextureLoader().loadShopRes(mContext);
				mContext.getmTextureLoader().loadStoryRes(mContext);
				mContext.getmTextureLoader().loadStartMapRes(mContext);
				mContext.initShop();
				mContext.initShopTransfer();
				// The menu scene is built before reLoadRes and before the switch to home, so it
				// already exists when Into is called.
				initMenuScene();
				mContext.reLoadRes();
				mContext.Into(SceneCallBack.SCENE_HOME, null);
				
				// Reports event 000 to Umeng analytics only after the switch to home has been
				// requested.
				MobclickAgent.onEvent(mContext, "000");
				
			}
		};
		loadThread.start();
	}

	public Scene getChildrenScene() {
		return childrenScene;
	}

}
