/*
 * Builds the help screen. loadScene creates a fresh scene and then a background sprite at the
 * origin; the order matters because the sprite is attached to that scene. Releasing a touch
 * anywhere on the background plays the back and push sounds and asks the scene callback to switch
 * to the home scene.
 */
package com.belvaren.tiexue2015_mm.scene;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Help {
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	private Sprite bg;
	private AnimatedSprite helpPlane;
	public Scene childScene;
	private LoopEntityModifier planeModifierOne,planeModifierTwo;
	
	
	public Help(MyGame pContext, SceneCallBack pSceneCallBack) {
		super();
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;
	}

	public void loadScene() {
		childScene = new Scene();
		
		initSprite();
	}

	public void initSprite() {

		TextureRegion bgRegion = ((TextureRegion) MyGame.getInstance().getmTextureLoader().helpMap.get("helpBg"));
		bg = new Sprite(0, 0, bgRegion.deepCopy()) {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Only the release counts, so a press or a drag alone does not leave the screen.
				if (pSceneTouchEvent.isActionUp()) {
					mContext.getmSoundLoader().getGameSoundMap().get("mainMenuBack").play();
					playPushSound();
					mSceneCallBack.Into(SceneCallBack.SCENE_HOME, null);
				}
				return true;

			}

		};

		
        // Registering the touch area is what lets onAreaTouched fire; attaching the sprite only
        // draws it.
        childScene.registerTouchArea(bg);
 
        childScene.attachChild(bg);
        

	}
	
	private void playPushSound(){
		mContext.getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
	}

}
