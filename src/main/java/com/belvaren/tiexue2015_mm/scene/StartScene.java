/*
 * Builds the level-select screen: a background map with six level markers, six level buttons and a
 * back button, plus a separate unlock dialog scene that is laid over the map when a locked level
 * is tapped. The constructor reads the stored level and clamps it to at most 6. loadScene must
 * then be called once; it creates childScene before initSprite and initBuyScene fill it, because
 * the dialog's close button and unlock button both hold childScene. A tap on a level button asks
 * ShareLevel about that level number: an open level goes to gotoLevelGame, a locked one opens
 * buyScene as a modal child of childScene.
 */
package com.belvaren.tiexue2015_mm.scene;

import android.widget.Toast;

import com.belvaren.data.Share;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.scene.util.Button;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;
import com.belvaren.tiexue2015_mm.util.ShareLevel;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Holds two scenes: childScene is the one the caller shows, and within this class buyScene is
 * shown only as a child of childScene.
 */
public class StartScene {

	/**
	 * Used by the back button to reach the sound loader.
	 */
	private MyGame mContext;
	/**
	 * Receives the request to leave for SCENE_HOME when back is tapped.
	 */
	private SceneCallBack mSceneCallBack;

	private Sprite bg;
	private Sprite fg;
	private Sprite button1, button2, button3, button4, button5, button6;
	private Sprite start1, start2, start3, start4, start5, start6;
	private Sprite back;

	public Scene childScene;
	
	/**
	 * Level read from Share at construction and clamped to 6; it picks the single visible level
	 * button and how many markers are greyed.
	 */
	private int currentLevel;
	/**
	 * Becomes the second element of each per-button array built in initSprite.
	 */
	private int planeNum;
	/**
	 * Array given to jiesuo when it is built; the tap handlers of buttons 2 to 6 assign the tapped
	 * button's own array here, and button1's handler assigns button2P.
	 */
	int[] buttonTYPE = { 1, planeNum };
	
	Text buyText;
	Text toastText;
	/**
	 * Hidden button placed at the unlock picture's spot and registered as the dialog's touch area;
	 * tap handlers give it the current level and pTmp before opening the dialog.
	 */
	Button jiesuo;
	private Sprite buy_bg;
	private Sprite buy_close;
	private Sprite buy_jiesuo;

public Scene buyScene;
	
   public StartScene(MyGame pContext,SceneCallBack pSceneCallBack){
	this.mContext = pContext;
	this.mSceneCallBack = pSceneCallBack;
	this.currentLevel = Share.getCurrentLevel(mContext);
	// A stored 9 becomes 6; values below 1 are kept and later match no switch case, so every level
	// button stays hidden and no marker is greyed.
	if (currentLevel >= 6) {
		currentLevel = 6;
	}
	this.planeNum = 7;
}
public void loadScene() {
	// childScene must exist before initSprite attaches to it and before initBuyScene hands it to
	// jiesuo and to the close button.
	childScene = new Scene();
	// The tap handlers built here reach jiesuo and buyScene, which initBuyScene creates next; taps
	// only arrive after loadScene returns, so both exist by then.
	initSprite();
	initBuyScene();
}
private Scene initBuyScene() {
		buyScene = new Scene();
		// Without a background of its own, the dialog does not paint over the level map drawn
		// beneath it.
		buyScene.setBackgroundEnabled(false);
		buy_bg = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().gameBuyMap.get("buy_bg").deepCopy());
		// Centres the panel: with a 480-wide camera and a 400-wide panel, x is (480 - 400) / 2 =
		// 40.
		buy_bg.setPosition((Constants.CAMERA_WIDTH-buy_bg.getBaseWidth())/2, (Constants.CAMERA_HEIGHT-buy_bg.getBaseHeight())/2);
		buyScene.attachChild(buy_bg);
		// Placed 50 units in from the panel's corner; the text tells the player that tapping
		// unlock enters this level.
		toastText = new Text(buy_bg.getX()+50, buy_bg.getY()+50, MyGame.getInstance().getmTextureLoader().storyFont, "点击解锁可以进入本关卡");
		buyScene.attachChild(toastText);
		// Sits 55 units in from the panel's right edge and 15 below its top.
		buy_close = new Sprite(buy_bg.getX()+buy_bg.getBaseWidth()-55, 15+buy_bg.getY(), MyGame.getInstance().getmTextureLoader().gameBuyMap.get("buy_close").deepCopy()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Removing the child scene closes the dialog and returns touches to the level
					// map; a short toast then asks the player not to tap too often.
					childScene.clearChildScene();
					Toast.makeText(MyGame.getInstance(), "请不要频繁点击哦", Toast.LENGTH_SHORT).show();
					
				}
				// Returning true consumes every touch action on the close button, not only the
				// release.
				return true;
			}
		};
		buyScene.registerTouchArea(buy_close);
		buyScene.attachChild(buy_close);
		
		
		// Picture only: it is not registered as a touch area, so taps at this spot are handled by
		// jiesuo.
		buy_jiesuo = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().gameBuyMap.get("buy_jiesuo").deepCopy()){
			
		};
		// Centred, then moved 30 units down; jiesuo below uses the same formula so the two overlap
		// exactly.
		buy_jiesuo.setPosition((Constants.CAMERA_WIDTH-buy_jiesuo.getBaseWidth())/2, (Constants.CAMERA_HEIGHT-buy_jiesuo.getBaseHeight())/2+30);
		buyScene.attachChild(buy_jiesuo);
		
		// The array passed here is whatever buttonTYPE holds at build time.
		jiesuo = new Button(0, 0, ((TextureRegion)MyGame.getInstance().getmTextureLoader().startMap.get("button")).deepCopy(),buttonTYPE,currentLevel);
		jiesuo.setPosition((Constants.CAMERA_WIDTH-jiesuo.getBaseWidth())/2, (Constants.CAMERA_HEIGHT-jiesuo.getBaseHeight())/2+30);
		jiesuo.setVisible(false);
		jiesuo.setStartScene(childScene);
		buyScene.registerTouchArea(jiesuo);
		buyScene.attachChild(jiesuo);
		
		
		// Placed 55 units below the unlock picture; the text says the player must pay 6 yuan to
		// get the level.
		buyText = new Text(buy_jiesuo.getX(), buy_jiesuo.getY()+55, MyGame.getInstance().getmTextureLoader().toastFont, "您需要支付6元获取");
		
		buyScene.attachChild(buyText);
		return buyScene;
	}
	
	public void initSprite() {
		bg = new Sprite(0, 0,
				((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("bg")).deepCopy());
		// Centres the overlay using the region size: (camera size - region size) / 2 on each axis.
		fg = new Sprite((Constants.CAMERA_WIDTH - MyGame.getInstance().getmTextureLoader().startMap.get("fg").getWidth()) / 2.0f,
				(Constants.CAMERA_HEIGHT - MyGame.getInstance().getmTextureLoader().startMap.get("fg").getHeight()) / 2.0f,
				((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("fg")).deepCopy());
		// Element 0 is the level number checked with ShareLevel and element 1 is planeNum; final
		// so the anonymous handlers can capture them.
		final int[] button1P = { 1, planeNum };
		final int[] button2P = { 2, planeNum };
		final int[] button3P = { 3, planeNum };
		final int[] button4P = { 4, planeNum };
		final int[] button5P = { 5, planeNum };
		final int[] button6P = { 6, planeNum };
		// The literals are centre points; subtracting half the region size gives the top-left
		// corner, so a 100 by 60 region at centre (345, 680) lands at (295, 650).
		button1 = new Button(345 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getWidth() / 2, 680 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("button"))
				.deepCopy(), button1P,currentLevel) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acting only on release makes one tap trigger one action rather than one per move
				// event.
				if (pSceneTouchEvent.isActionUp()) {
					// a locked level opens the unlock dialog instead of the game
					if (!ShareLevel.getLevel(MyGame.getInstance(), button1P[0])) {
						StartScene.this.buttonTYPE=button2P;
						StartScene.this.jiesuo.setCurrentLevel(StartScene.this.currentLevel);
						StartScene.this.jiesuo.setpTmp(pTmp);						
						// The three flags are modal draw, modal update and modal touch; only touch
						// is modal, so the map keeps drawing and updating behind the dialog while
						// its buttons stop receiving touches.
						StartScene.this.childScene.setChildScene(StartScene.this.buyScene, false, false, true);
					}else {
						gotoLevelGame(button1P);
					}
				}
				return true;
			}
		};

		button2 = new Button(220 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getWidth() / 2, 630 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("button"))
				.deepCopy(), button2P,currentLevel) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Buttons 2 to 6 play the push sound on release before deciding between the
					// dialog and the game.
					MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					if (!ShareLevel.getLevel(MyGame.getInstance(), button2P[0])) {
						StartScene.this.buttonTYPE=button2P;
						StartScene.this.jiesuo.setCurrentLevel(StartScene.this.currentLevel);
						StartScene.this.jiesuo.setpTmp(pTmp);
						StartScene.this.childScene.setChildScene(StartScene.this.buyScene, false, false, true);
					}else {
						gotoLevelGame(button2P);
					}
				}
				return true;
			}
		};
		
		button3 = new Button(125 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getWidth() / 2, 410 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("button"))
				.deepCopy(), button3P,currentLevel) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					if (!ShareLevel.getLevel(MyGame.getInstance(), button3P[0])) {
						StartScene.this.buttonTYPE=button3P;
						StartScene.this.jiesuo.setCurrentLevel(StartScene.this.currentLevel);
						StartScene.this.jiesuo.setpTmp(pTmp);
						StartScene.this.childScene.setChildScene(StartScene.this.buyScene, false, false, true);
					}else {
						gotoLevelGame(button3P);
					}
				}
				return true;
			}
		};
		
		button4 = new Button(355 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getWidth() / 2, 350 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("button"))
				.deepCopy(), button4P,currentLevel) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					if (!ShareLevel.getLevel(MyGame.getInstance(), button4P[0])) {
						StartScene.this.buttonTYPE=button4P;
						StartScene.this.jiesuo.setCurrentLevel(StartScene.this.currentLevel);
						StartScene.this.jiesuo.setpTmp(pTmp);
						StartScene.this.childScene.setChildScene(StartScene.this.buyScene, false, false, true);
					}else {
						gotoLevelGame(button4P);
					}
				}
				return true;
			}
		};
		
		
		button5 = new Button(335 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getWidth() / 2, 180 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("button"))
				.deepCopy(), button5P,currentLevel) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					if (!ShareLevel.getLevel(MyGame.getInstance(), button5P[0])) {
						StartScene.this.buttonTYPE=button5P;
						StartScene.this.jiesuo.setCurrentLevel(StartScene.this.currentLevel);
						StartScene.this.jiesuo.setpTmp(pTmp);
						StartScene.this.childScene.setChildScene(StartScene.this.buyScene, false, false, true);
					}else {
						gotoLevelGame(button5P);
					}
				}
				return true;
			}
		};
		
		button6 = new Button(110 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getWidth() / 2, 130 - MyGame.getInstance().getmTextureLoader().startMap.get("button")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("button"))
				.deepCopy(), button6P,currentLevel) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					if (!ShareLevel.getLevel(MyGame.getInstance(), button6P[0])) {
						StartScene.this.childScene.setChildScene(StartScene.this.buyScene, false, false, true);
						StartScene.this.buttonTYPE=button6P;
						StartScene.this.jiesuo.setCurrentLevel(StartScene.this.currentLevel);
						StartScene.this.jiesuo.setpTmp(pTmp);
					}else {
						gotoLevelGame(button6P);
					}
				}
				return true;
			}
		};
		

		// Markers are placed by centre like the buttons: start2 shares button1's centre (345,
		// 680), and start1 sits near button2 at (225, 625) against (220, 630).
		start1 = new Sprite(225 - MyGame.getInstance().getmTextureLoader().startMap.get("start1")
				.getWidth() / 2, 625 - MyGame.getInstance().getmTextureLoader().startMap.get("start1")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("start1"))
				.deepCopy());
		start2 = new Sprite(345 - MyGame.getInstance().getmTextureLoader().startMap.get("start2")
				.getWidth() / 2, 680 - MyGame.getInstance().getmTextureLoader().startMap.get("start2")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("start2"))
				.deepCopy());
		start3 = new Sprite(125 - MyGame.getInstance().getmTextureLoader().startMap.get("start3")
				.getWidth() / 2, 410 - MyGame.getInstance().getmTextureLoader().startMap.get("start3")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("start3"))
				.deepCopy());
		start4 = new Sprite(355 - MyGame.getInstance().getmTextureLoader().startMap.get("start4")
				.getWidth() / 2, 350 - MyGame.getInstance().getmTextureLoader().startMap.get("start4")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("start4"))
				.deepCopy());
		start5 = new Sprite(335 - MyGame.getInstance().getmTextureLoader().startMap.get("start5")
				.getWidth() / 2, 180 - MyGame.getInstance().getmTextureLoader().startMap.get("start5")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("start5"))
				.deepCopy());
		start6 = new Sprite(110 - MyGame.getInstance().getmTextureLoader().startMap.get("start6")
				.getWidth() / 2, 110 - MyGame.getInstance().getmTextureLoader().startMap.get("start6")
				.getHeight() / 2, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap.get("start6"))
				.deepCopy());
		
		
		// Placed flush with the bottom-left corner by subtracting its own height from the camera
		// height.
		back = new Sprite(0, 
				  Constants.CAMERA_HEIGHT - MyGame.getInstance().getmTextureLoader().startMap.get("back").getHeight(), 
				  ((TextureRegion)MyGame.getInstance().getmTextureLoader().startMap.get("back")).deepCopy())
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					mContext.getmSoundLoader().getGameSoundMap().get("mainMenuBack").play();
					mContext.getmSoundLoader().getGameSoundMap().get("mainMenuPush").play();
					// Both sounds are started before the callback switches to the home scene; no
					// extra data is passed.
					mSceneCallBack.Into(SceneCallBack.SCENE_HOME, null);
				}
				return true;
			}
		};
		
		// All six are hidden first so the switch below can show exactly one.
		button1.setVisible(false);
		button2.setVisible(false);
		button3.setVisible(false);
		button4.setVisible(false);
		button5.setVisible(false);
		button6.setVisible(false);
		
		// currentLevel 3 shows only button3; a value outside 1 to 6 shows none.
		switch (currentLevel) {
		case 1:
			button1.setVisible(true);
			break;
			
		case 2:
			button2.setVisible(true);
			break;
			
		case 3:
			button3.setVisible(true);
			break;
			
		case 4:
			button4.setVisible(true);
			break;	
				
		case 5:
			button5.setVisible(true);
			break;
			
		case 6:
			button6.setVisible(true);	
			break;	
		default:
			break;

		}
		// Halving each colour channel darkens a marker. Level 1 greys every marker but start2, the
		// one under button1; each higher level leaves one more marker lit, and level 6 greys none.
		switch (currentLevel) {
		case 1:
			start1.setColor(0.5f, 0.5f, 0.5f);
			start3.setColor(0.5f, 0.5f, 0.5f);
			start4.setColor(0.5f, 0.5f, 0.5f);
			start5.setColor(0.5f, 0.5f, 0.5f);
			start6.setColor(0.5f, 0.5f, 0.5f);
			break;
		case 2:
			start3.setColor(0.5f, 0.5f, 0.5f);
			start4.setColor(0.5f, 0.5f, 0.5f);
			start5.setColor(0.5f, 0.5f, 0.5f);
			start6.setColor(0.5f, 0.5f, 0.5f);
			break;
		case 3:
			start4.setColor(0.5f, 0.5f, 0.5f);
			start5.setColor(0.5f, 0.5f, 0.5f);
			start6.setColor(0.5f, 0.5f, 0.5f);
			break;
		case 4:
			start5.setColor(0.5f, 0.5f, 0.5f);
			start6.setColor(0.5f, 0.5f, 0.5f);
			break;
		case 5:
			start6.setColor(0.5f, 0.5f, 0.5f);
			break;

		default:
			break;
		}

		// Attach order is draw order: background first, then markers and buttons, then fg over
		// them, with back drawn last on top.
		childScene.attachChild(bg);
		childScene.attachChild(start1);
		childScene.attachChild(start2);
		childScene.attachChild(start3);
		childScene.attachChild(start4);
		childScene.attachChild(start5);
		childScene.attachChild(start6);
		childScene.attachChild(button1);
		childScene.attachChild(button2);
		childScene.attachChild(button3);
		childScene.attachChild(button4);
		childScene.attachChild(button5);
		childScene.attachChild(button6);
		childScene.attachChild(fg);
		childScene.attachChild(back);
		
		// All six level buttons are registered as touch areas here, whether or not they are
		// visible.
		childScene.registerTouchArea(back);
		childScene.registerTouchArea(button1);
		childScene.registerTouchArea(button2);
		childScene.registerTouchArea(button3);
		childScene.registerTouchArea(button4);
		childScene.registerTouchArea(button5);
		childScene.registerTouchArea(button6);
	}
}
