/*
 * Builds and runs the story screen shown before play: a background, a foreground panel with two
 * scanning lines and a pulsing spinner, two pages of hidden glyph sprites revealed one per timer
 * tick, and a skip sprite. The constructor starts a new game through Share. loadScene must then be
 * called, because it creates childScene, and initSprite attaches everything to it. The first
 * page's timer hands over to the second page's timer; when the second page finishes or the skip
 * sprite is released, the callback goes to the loading scene with the default level and plane and
 * MyGame resets this story. A repeating timer plays the text sound every fontTextSoundGap seconds
 * while childScene updates.
 */
package com.belvaren.tiexue2015_mm.scene;

import com.belvaren.data.Share;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class StoryScene {
	/**
	 * With 5 x 17 = 85 glyphs per page, one page takes about 85 x 0.1 = 8.5 seconds to print.
	 */
	private float textPrintGap = 0.1f; // 每个字出现的时间间隔，秒
	
	private float fontTextSoundGap = 1; // 文字音效播放的间隔时间
	
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	private Sprite bg;
	private Sprite fg;
	
	private Sprite turn;
	/**
	 * True while the spinner grows; it starts false, so the spinner first shrinks from scale 1.
	 */
	private boolean turnDirector;
	private Line mLine1;
	private Line mLine2;
	private boolean mLine2Director; // true 向下运动，false 向上运动
	
	private Sprite jump;
	
	public Scene childScene;
	
	private List<Sprite> fontSpriteList1;
	private List<Sprite> fontSpriteList2;
	private TimerHandler fontTimerHandler;
	private TimerHandler fontTimerHandler2;
	
	// 如果直接跳转到游戏里，那么缺省的玩家飞机，和缺省的关卡
	private int defalutPlane = 3;
	private int defalutLevel = 1;
	
	
	/**
	 * Built as a field initializer, but it only reads mContext when it fires, which happens after
	 * the constructor has set it and loadScene has registered it.
	 */
	TimerHandler fontTextSoundTimerHandler = new TimerHandler(fontTextSoundGap,
			true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					mContext.getmSoundLoader().getGameSoundMap().get("storyText").play();
				}
			});


	/**
	 * Only stores the context and callback here; no sprites exist until loadScene runs.
	 */
	public StoryScene(MyGame pContext, SceneCallBack pSceneCallBack) {
		this.mContext = pContext;
		this.mSceneCallBack = pSceneCallBack;		
		// 这个地方startNewGame()
		Share.startNewGame(MyGame.getInstance());
	}

	public void loadScene() {
		childScene = new Scene();
		childScene.registerUpdateHandler(fontTextSoundTimerHandler);
		initSprite();
	}

	public void initSprite() {
		
		// Each region is deep-copied, so every sprite gets its own region instance rather than
		// sharing the loader's one.
		final TextureRegion bgRegion = MyGame.getInstance().getmTextureLoader().storyMap
				.get("bg").deepCopy();
		final TextureRegion fgRegion = MyGame.getInstance().getmTextureLoader().storyMap
				.get("fg").deepCopy();
		final TextureRegion jumpRegion = MyGame
				.getInstance().getmTextureLoader().storyMap.get("jump").deepCopy();
		final TextureRegion turnRegion = MyGame.getInstance()
				.getmTextureLoader().storyMap.get("turn").deepCopy();
		
	
		// Moves down at 30 px per second in fg's local coordinates and wraps back to y 10 once
		// past 215, a one-way scan; from y 100 the first wrap comes after about 115 / 30 ≈ 3.8 s.
		mLine1 = new Line(32, 100, fgRegion.getWidth() - 30, 100){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				this.setPosition(getX1(), getY1() + 30 * pSecondsElapsed,
						getX2(), getY2() + 30 * pSecondsElapsed);
				if (this.getY1() > 215) {
					this.setPosition(32, 10, fgRegion.getWidth() - 30, 10);
				}

			}			
		};
		mLine1.setColor(0.3f, 0.5f, 0.4f);
		// Bounces between y 10 and 215 at 50 px per second. mLine2Director starts false, so the
		// first update moves it up from 10, hits the <= 10 check and flips to downward; a full
		// sweep takes 205 / 50 = 4.1 s.
		mLine2 = new Line(32, 10, fgRegion.getWidth() - 30, 10){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (mLine2Director == true) {
					this.setPosition(getX1(), getY1() + 50 * pSecondsElapsed,
							getX2(), getY2() + 50 * pSecondsElapsed);
					if (this.getY1() >= 215) {
						mLine2Director = mLine2Director ? false : true;
					}
				} else {

					this.setPosition(getX1(), getY1() - 50 * pSecondsElapsed,
							getX2(), getY2() - 50 * pSecondsElapsed);
					if (this.getY1() <= 10) {
						mLine2Director = mLine2Director ? false : true;
					}

				}//else end
				
			}
		};
		mLine2.setColor(0.3f, 0.5f, 0.4f);
		
		bg = new Sprite(0, 0, bgRegion);
		// Centred horizontally on the camera width, 160 px from the top.
		fg = new Sprite((Constants.CAMERA_WIDTH - fgRegion.getWidth()) / 2.0f, 160, fgRegion);
		// Spins at 80 degrees per second while its scale swings between 0.5 and 1.0 at 0.3 per
		// second, so each half swing lasts about 0.5 / 0.3 ≈ 1.7 s.
		turn = new Sprite(110, 35, turnRegion){
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				this.setRotation(getRotation() + 80 * pSecondsElapsed);
				if (turnDirector == true) {
					this.setScale(getScaleX() + 0.3f * pSecondsElapsed);
					if (this.getScaleX() >= 1.0f) {
						turnDirector = turnDirector ? false : true;
					}
				} else {
					this.setScale(getScaleX() - 0.3f * pSecondsElapsed);
					if (this.getScaleX() <= 0.5f) {
						turnDirector = turnDirector ? false : true;
					}
				}
			}
			
		};
		turn.setColor(0.5f, 1f, 1f);
		// The lines and the spinner are children of fg, so their coordinates above are relative to
		// fg, not to the screen.
		fg.attachChild(mLine1);
		fg.attachChild(mLine2);
		fg.attachChild(turn);
		// Skip control at the right edge. On release it leaves straight for the loading scene with
		// the same defaults that the end of page two uses. It returns true for every action, so
		// touches on it are consumed.
		jump = new Sprite(Constants.CAMERA_WIDTH - jumpRegion.getWidth(), 685, jumpRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					mContext.getmSoundLoader()
							.getGameSoundMap().get("mainMenuPush").play();
					mSceneCallBack.Into(SceneCallBack.SCENE_LOADING,
							new int[] { defalutLevel, defalutPlane});
					mContext.resetStoryScene();
					
				}
				return true;
			}
		};

		
		childScene.attachChild(bg);
		childScene.attachChild(fg);
		fontSpriteList1 = new ArrayList<Sprite>();
		fontSpriteList2 = new ArrayList<Sprite>();
		int fontCountPage0 = 0;
		int fontCountPage1 = 0;
		// Both pages use the same 5 x 17 grid from (25, 500), 24 px apart horizontally and 26 px
		// vertically. Page two therefore prints over the spot page one cleared; texture keys run
		// storyFontPage0 / storyFontPage1 followed by 0 to 84.
		int gapY = 500;
		int gapX = 25;
		Sprite font = null;
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 17; j++) {
				font = new Sprite(j * 24 + gapX,
						i * 26 + gapY,
						mContext
								.getmTextureLoader().storyMap.get("storyFontPage0" + fontCountPage0
								).deepCopy());
				// Glyphs start hidden; the timers below reveal them in list order.
				font.setVisible(false);
				childScene.attachChild(font);
				fontSpriteList1.add(font);
				fontCountPage0++;
			}
		}

		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 17; j++) {
				font = new Sprite(j * 24 + gapX,
						i * 26 + gapY,
						mContext
								.getmTextureLoader().storyMap.get("storyFontPage1" + fontCountPage1
								).deepCopy());
				font.setVisible(false);
				childScene.attachChild(font);
				fontSpriteList2.add(font);
				fontCountPage1++;
			}
		}
		
		// Each tick scans for the first hidden glyph of page two, shows it and stops. Showing the
		// last one unregisters this handler and leaves the scene, so this runs only once.
		fontTimerHandler2 = new TimerHandler(textPrintGap, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						for (int i = 0; i < fontSpriteList2.size(); i++) {
							if (fontSpriteList2.get(i).isVisible()) {
								
							} else {
								fontSpriteList2.get(i).setVisible(true);
								if (i == fontSpriteList2.size() - 1) {
									childScene.unregisterUpdateHandler(
											fontTimerHandler2);
									mSceneCallBack.Into(SceneCallBack.SCENE_LOADING,
											new int[] { defalutLevel, defalutPlane});
									mContext.resetStoryScene();
								}
								break;
							}
						}
						
						

					}
				});
		
		// Same reveal as page two, but after the last glyph it hides the whole page, unregisters
		// itself and registers fontTimerHandler2, so the pages always play in order.
		fontTimerHandler = new TimerHandler(textPrintGap, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						for (int i = 0; i < fontSpriteList1.size(); i++) {
							if (fontSpriteList1.get(i).isVisible()) {

							} else {
								fontSpriteList1.get(i).setVisible(true);
								if (i == fontSpriteList1.size() - 1) {
									for (int j = 0; j < fontSpriteList1
											.size(); j++) {
										fontSpriteList1.get(j).setVisible(
												false);
									}

									childScene.unregisterUpdateHandler(
											fontTimerHandler);
									childScene.registerUpdateHandler(fontTimerHandler2);
								}
								break;
							}
						}

					}
				});
			
		// Only the first page's timer starts here; the second is registered by the first.
		childScene.registerUpdateHandler(fontTimerHandler);
		
		
		childScene.attachChild(jump);
		// Without registering the touch area, onAreaTouched on jump would never be called.
		childScene.registerTouchArea(jump);
	}
	
}
