/*
 * Builds and drives the on-screen layer drawn over the game: the HP bar and digit readouts, the
 * prop bar, the pause menu, the story bubbles, the rebirth and buy dialogs, the score board shown
 * on a win or a loss, and a scrolling ending. The constructor runs its init methods in a fixed
 * order, because later steps attach children to sprites that earlier steps create. Nearly every
 * element is created once and hidden, then toggled with setVisible together with registerTouchArea
 * and unregisterTouchArea, so a hidden sprite stops taking touches only when its area is also
 * unregistered. Game state is read from and pushed to the game scene through the MyGame singleton.
 * Purchases go to WiYunPay, and item counts are saved in the "amount" SharedPreferences.
 */
package com.belvaren.tiexue2015_mm.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belvaren.data.Share;
import com.belvaren.data.StoryText;
import com.belvaren.equipment.BombProp;
import com.belvaren.equipment.DoubleFireProp;
import com.belvaren.equipment.HPProp;
import com.belvaren.equipment.HelperProp;
import com.belvaren.equipment.Prop;
import com.belvaren.equipment.ShieldProp;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.gun.role.RoleGun;
import com.belvaren.tiexue2015_mm.scene.util.Button;
import com.belvaren.tiexue2015_mm.shop.WiYunPay;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.NumSprite;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;
import com.belvaren.tiexue2015_mm.util.ShareLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Extends AndEngine's HUD, so its children stay fixed on screen while the camera moves, zooms or
 * chases the role.
 */
public class MyHUD extends HUD {

	private Sprite statu;// 状态栏
	private Sprite hpBg;// 血条背景
	private Sprite hp;// 血条
	private Sprite menu;// 菜单
	private Sprite replay;// 重玩
	private Sprite goon;// 继续
	private Sprite setting;// 设置
	private Sprite pausePush;// 暂停按钮
	private Sprite shop;// 打开商店按钮
	private Sprite pausedBg;// 暂停界面背景
	public Sprite boy;// 男人气泡
	public Sprite girl;// 女人气泡框
	private Sprite pointBoard;// 计分界面背景
	private Sprite missionOk;// 关卡完成
	private Sprite jump;// 跳过
	private Sprite gameOver;// 游戏结束
	private Sprite exchangeGunPush;// 切换武器按钮
	private Sprite danger;// Boss来临！
	private final int reBirth = 0;
	private float propGap = 50;// 道具间距
	/**
	 * Five slots filled by initProp in bar order: shield, HP, double fire, helper, bomb. guideGirl
	 * and textUn index into them by position.
	 */
	private Prop[] mProp;// 道具存储器
	private Sprite[] mPropBg;// 道具背景

	// 复活
	private Sprite reBirthBoard;// 复活界面
	private Sprite reBirthYes;
	private Sprite reBirthNo;
	private Text reBirthPriceText;// 复活价格提示

	// 游戏结束界面
	private Sprite buttonMenu;
	private Sprite buttonNext;
	private Sprite buttonReplay;
	private Sprite finalBg;

	private Sprite mLoading;// 读条

	private void initLoading() {

	}

	/**
	 * Receives the scene switches for loading the next level and for returning to the home scene.
	 */
	private SceneCallBack mSceneCallBack;

	private MyGame mContext;// 游戏框架

	/**
	 * Steps through the boy's story lines in nextBoy; only the counts 1 and 2 change which text is
	 * visible.
	 */
	public int boyCount;
	public int girlCount;
	/**
	 * Seconds between ending glyph reveals. The 16 by 17 grid holds 272 glyphs, so at 0.2 s the
	 * full reveal takes about 54 s.
	 */
	private float textPrintGap = 0.2f;
	/**
	 * Digit counters that initProp attaches to their props; refreshProp writes the static
	 * quantities into them.
	 */
	private NumSprite helperText;// 助手
	private NumSprite bombText;// 炸弹
	private NumSprite shieldText;// 能量盾
	private NumSprite bloodText;// HP盾
	private NumSprite fireText;// 双倍火力

	public Text boyText0;
	public Text boyText1;
	public Text boyText2;
	public Text boyText3;
	public Text girlText0;
	public Text girlText1;
	public Text girlText2;
	public Text girlText3;
	Text HPZYText;
	Text NLDText;

	// 购买
	public Scene buyScene;
	private Sprite buy_bg, buy_close;
	Text buyText, buy1Text;
	Text toastText, zhadanText, liaojiText, huoliText;
	// 按钮
	Button huoqu, next, shiyong;
	// 图片
	private Sprite buy_next;
	private Sprite buy_get;
	/**
	 * Dialog kinds passed to buyView. Each of the five SHIYONG kinds is mapped to one shop item ID
	 * by the shiyong button.
	 */
	public static int BUY_JIANGLI = 0, BUY_NEXT = 1, BUY_SHIYONG_ZHADAN = 2,
			BUY_SHIYONG_LIAOJI = 3, BUY_SHIYONG_HUOLI = 4,
			BUY_SHIYONG_HPZY = 5, BUY_SHIYONG_NLD = 6;
	private Sprite buy_shiyong;
	/**
	 * Remember which end board was up, so goonGame can rebuild it after a pause. resetStatu clears
	 * both flags.
	 */
	private boolean isMissionOK;
	private boolean isGameOver;
	/**
	 * Array shared with the caller. Element 0 is the level index: it selects the story text and
	 * the unlock checks, and nextLevel increments it in place.
	 */
	private int[] pTmp;
	Text toastNextText;

	private int allEmenyCount;

	/**
	 * Per-button flags that are false between a down and an up on that button, so move events
	 * after a press are consumed. A move without a press here returns false, which leaves the
	 * touch to other areas.
	 */
	private boolean exchangeGunMove = true;
	private boolean pauseMove = true;
	private boolean shopMove = true;

	public boolean isCanUseProp() {
		return isCanUseProp;
	}

	public void setCanUseProp(boolean isCanUseProp) {
		this.isCanUseProp = isCanUseProp;
	}

	private TimerHandler mfontTimerHandler;
	/**
	 * Repeating timer built in initFinal that reveals one ending glyph per tick; finalGame
	 * registers it.
	 */
	private TimerHandler fontTimerHandler;
	private boolean dangerDirecto;// true 变亮，false 变暗
	/**
	 * Color step per frame for the warning pulse. Going from 0.2 to 1 takes (1 - 0.2) / 0.08 = 10
	 * frames each way.
	 */
	private float dangerRate = 0.08f;

	/**
	 * The order matters. initProp must run before init, which attaches the props to statu, and
	 * init must run before initText and initPointNum, which attach to pointBoard and hpBg.
	 * initBuyScene runs last, so its dialog is attached after everything else and draws on top.
	 */
	public MyHUD(MyGame pContext, SceneCallBack pSceneCallBack, int[] pTmp) {
		mContext = pContext;
		mSceneCallBack = pSceneCallBack;
		this.pTmp = pTmp;
		initProp();
		init();
		initText();
		initRebirth();
		initPaused();
		initPointNum();
		initFinal();
		initLoading();
		initBuyPropFastTrack();
		initBuyScene();
	}

	/**
	 * Builds one shared purchase dialog, all attached once and hidden: a centered background, a
	 * close button, several prompt texts, and three action buttons placed at the same spot.
	 * buyView later shows the combination for one kind.
	 */
	public void initBuyScene() {
		// 购买
		buy_bg = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().gameBuyMap
				.get("buy_bg").deepCopy());
		// The position is computed from the base size, before the 1.1 scale below is applied.
		buy_bg.setPosition((Constants.CAMERA_WIDTH - buy_bg.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - buy_bg.getBaseHeight()) / 2);
		buy_bg.setScale(1.1f);
		// Placed 30 px left of the background's right edge and 5 px below its top. A tap closes
		// the dialog and resumes the game through goonGame.
		buy_close = new Sprite(buy_bg.getX() + buy_bg.getBaseWidth() - 30,
				0 + 5 + buy_bg.getY(), MyGame.getInstance().getmTextureLoader().gameBuyMap
						.get("buy_close").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acting only on release means one tap fires once, even though down and move
				// events also arrive.
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getmSoundLoader()
							.getGameSoundMap().get("mainMenuPush").play();
					buyViewColse();
					goonGame();
				}
				return true;
			}
		};
		
		// Picks a random bundle index into buyToastText. buyView draws a new one each time the
		// reward dialog opens, and huoqu passes that TYPE on to buyTool.
		Random r = new Random();
		TYPE = r.nextInt(buyToastText.length);
		Log.d("TAG", "buyToastText.length : " + buyToastText.length + "  TYPE:　" + TYPE);
		
		// This instance exists so buyViewColse has a non-null toastText before the first buyView;
		// buyView replaces it with a fresh attached Text.
		toastText = new Text(buy_bg.getX(), buy_bg.getY() + 30, MyGame.getInstance()
				.getmTextureLoader().storyFont, buyToastText[TYPE]);
		toastText.setScale(0.9f);
		toastNextText = new Text(buy_bg.getX() + 30, buy_bg.getY() + 40,
				MyGame.getInstance().getmTextureLoader().storyFont,
				"恭喜你，可以解锁下一关呦！");
		toastNextText.setScale(0.9f);
		zhadanText = new Text(buy_bg.getX() + 75, buy_bg.getY() + 50, MyGame.getInstance()
				.getmTextureLoader().storyFont, "确定使用炸弹吗？");
		liaojiText = new Text(buy_bg.getX() + 75, buy_bg.getY() + 50, MyGame.getInstance()
				.getmTextureLoader().storyFont, "确定使用僚机吗？");
		huoliText = new Text(buy_bg.getX() + 75, buy_bg.getY() + 50,
				MyGame.getInstance().getmTextureLoader().storyFont, "确定使用火力升级吗？");
		HPZYText = new Text(buy_bg.getX() + 75, buy_bg.getY() + 50,
				MyGame.getInstance().getmTextureLoader().storyFont, "确定使用HP增益吗？");
		NLDText = new Text(buy_bg.getX() + 75, buy_bg.getY() + 50,
				MyGame.getInstance().getmTextureLoader().storyFont, "确定使用能量盾吗？");
		// The three header images share one spot 30 px below center; only the one matching the
		// dialog kind is made visible.
		buy_get = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().gameBuyMap
				.get("buy_get").deepCopy());
		buy_get.setPosition((Constants.CAMERA_WIDTH - buy_get.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - buy_get.getBaseHeight()) / 2 + 30);
		buy_next = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().gameBuyMap
				.get("buy_next").deepCopy());
		buy_next.setPosition((Constants.CAMERA_WIDTH - buy_get.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - buy_get.getBaseHeight()) / 2 + 30);
		buy_shiyong = new Sprite(0, 0, MyGame.getInstance().getmTextureLoader().gameBuyMap
				.get("buy_shiyong").deepCopy());
		buy_shiyong.setPosition((Constants.CAMERA_WIDTH - buy_shiyong.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - buy_shiyong.getBaseHeight()) / 2 + 30);

		// Reward button: it resumes the game, asks WiYunPay to buy bundle TYPE, and closes the
		// dialog. onBuytool grants items using the same 0 to 4 numbering.
		huoqu = new Button(0, 0, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap
				.get("button")).deepCopy(), pTmp, 0) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					Log.d("TAG", "获取奖励");
					goonGame();
					WiYunPay.getInstance().buyTool(TYPE);
					buyViewColse();
				}
				return true;
			}
		};
		huoqu.setPosition((Constants.CAMERA_WIDTH - huoqu.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - huoqu.getBaseHeight()) / 2 + 30);
		// Unlock button: it starts the level purchase and closes the dialog. It does not call
		// goonGame, so the game state is left as it was.
		next = new Button(0, 0, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap
				.get("button")).deepCopy(), pTmp, 0) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					Log.d("TAG", "解锁下一关");
					// 购买下一关
					WiYunPay.getInstance().buyLevel();
					buyViewColse();
				}
				return true;
			}
		};
		next.setPosition((Constants.CAMERA_WIDTH - next.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - next.getBaseHeight()) / 2 + 30);
		next.setVisible(true);
		
		// Use button: it maps buyToolType to a shop item ID and starts that purchase. Each ID is
		// one that buyPropFastLogic maps to a prop class; for example, 32 maps to BombProp and 35
		// to ShieldProp.
		shiyong = new Button(0, 0, ((TextureRegion) MyGame.getInstance().getmTextureLoader().startMap
				.get("button")).deepCopy(), pTmp, 0) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					Log.d("TAG", "使用");
					// 使用购买道具
					goonGame();
					
					// A type with no match buys nothing, but the dialog still closes.
					if (buyToolType == BUY_SHIYONG_ZHADAN) {
						WiYunPay.getInstance().buyShopItem(32);
					} else if (buyToolType == BUY_SHIYONG_LIAOJI) {
						WiYunPay.getInstance().buyShopItem(31);
					} else if (buyToolType == BUY_SHIYONG_HUOLI) {
						WiYunPay.getInstance().buyShopItem(36);
					} else if (buyToolType == BUY_SHIYONG_HPZY) {
						WiYunPay.getInstance().buyShopItem(34);
					} else if (buyToolType == BUY_SHIYONG_NLD) {
						WiYunPay.getInstance().buyShopItem(35);
                    }
					
					buyViewColse();
				}
				return true;
			}
		};
		shiyong.setPosition((Constants.CAMERA_WIDTH - shiyong.getBaseWidth()) / 2,
				(Constants.CAMERA_HEIGHT - shiyong.getBaseHeight()) / 2 + 30);
		shiyong.setVisible(false);

		

		// buyText and buy1Text overlap at the same spot. The reward and unlock kinds show buyText,
		// and the five use kinds show buy1Text.
		buyText = new Text(buy_get.getX() + 10, buy_get.getY() + 55, MyGame.getInstance()
				.getmTextureLoader().toastFont, "您将支付6元");
		buy1Text = new Text(buy_get.getX() + 10, buy_get.getY() + 55, MyGame.getInstance()
				.getmTextureLoader().toastFont, "您将支付2元");

		// Attach order sets draw order: the background first, then the texts, then the headers and
		// buttons, so the buttons draw above the board.
		attachChild(buy_bg);

		attachChild(buyText);
		attachChild(buy1Text);

		attachChild(buy_close);

		attachChild(toastNextText);
		attachChild(zhadanText);
		attachChild(liaojiText);
		attachChild(huoliText);
		attachChild(HPZYText);
		attachChild(NLDText);

		attachChild(buy_get);
		attachChild(buy_next);
		attachChild(buy_shiyong);
		attachChild(huoqu);
		attachChild(next);
		attachChild(shiyong);

		// Everything stays hidden and untouchable until buyView is called.
		buyViewColse();
	}

	/**
	 * The last kind passed to buyView, read when the use button is tapped.
	 */
	int buyToolType;

	// 购买界面
	public void buyView(int type) {
		// The kind is stored first, and then everything is hidden, so only this kind's parts end
		// up visible and only its button plus close are registered. For example, BUY_NEXT shows
		// toastNextText, buy_next and buyText and registers next. A type outside 0 to 6 shows only
		// the background and the close button.
		buyToolType = type;
		buyViewColse();
		if (type == BUY_JIANGLI) {
			// Each reward opening draws a new bundle and attaches a new Text. The previous
			// toastText stays attached but hidden.
			Random r = new Random();
			TYPE = r.nextInt(buyToastText.length);
			toastText = new Text(buy_bg.getX(), buy_bg.getY() + 30, MyGame.getInstance()
					.getmTextureLoader().storyFont, buyToastText[TYPE]);
			toastText.setScale(0.9f);
			attachChild(toastText);

			toastText.setVisible(true);
			buy_get.setVisible(true);
			registerTouchArea(huoqu);
			buyText.setVisible(true);
		} else if (type == BUY_NEXT) {
			toastNextText.setVisible(true);
			buy_next.setVisible(true);
			registerTouchArea(next);
			buyText.setVisible(true);
		} else if (type == BUY_SHIYONG_ZHADAN) {
			buy_shiyong.setVisible(true);
			zhadanText.setVisible(true);
			registerTouchArea(shiyong);
			buy1Text.setVisible(true);
		} else if (type == BUY_SHIYONG_LIAOJI) {
			buy_shiyong.setVisible(true);
			liaojiText.setVisible(true);
			registerTouchArea(shiyong);
			buy1Text.setVisible(true);
		} else if (type == BUY_SHIYONG_HUOLI) {
			buy_shiyong.setVisible(true);
			huoliText.setVisible(true);
			registerTouchArea(shiyong);
			buy1Text.setVisible(true);
		} else if (type == BUY_SHIYONG_HPZY) {
			buy_shiyong.setVisible(true);
			HPZYText.setVisible(true);
			registerTouchArea(shiyong);
			buy1Text.setVisible(true);
		} else if (type == BUY_SHIYONG_NLD) {
			buy_shiyong.setVisible(true);
			NLDText.setVisible(true);
			registerTouchArea(shiyong);
			buy1Text.setVisible(true);
        }

		// The background and the close button are shown and registered for every kind.
		buy_bg.setVisible(true);
		buy_close.setVisible(true);
		registerTouchArea(buy_close);
	}

	/**
	 * Prompt text for each bundle index. Its length bounds the random TYPE, so a new entry needs a
	 * matching branch in onBuytool.
	 */
	String buyToastText[] = {"恭喜获得能量盾*10、HP增益模块*10\n是否马上领取？" ,
			"恭喜获得双倍火力*5、僚机*5\n是否马上领取？" ,
			"恭喜获得僚机*5、炸弹*5\n是否马上领取？" ,
			"恭喜获得能量盾、双倍火力*10\n是否马上领取？" ,
			"恭喜获得HP增益模块*5、炸弹*5\n是否马上领取？"};

	/**
	 * 0:能量盾*10、HP增益模块*10 
	 * 1:双倍火力*5、僚机*5 
	 * 2:僚机*5、炸弹*5
	 * 3:能量盾*10、双倍火力*10 
	 * 4:HP增益模块*5、炸弹*5
	 */
	int TYPE;
	
	// 关闭界面
	public void buyViewColse() {
		// Hides every part of the dialog and unregisters all four of its buttons. buyView calls it
		// at each opening, so every opening starts from a blank dialog.
		buy_bg.setVisible(false);
		buyText.setVisible(false);
		buy_close.setVisible(false);
		buy1Text.setVisible(false);
		buy_get.setVisible(false);
		huoqu.setVisible(false);
		toastText.setVisible(false);

		next.setVisible(false);
		buy_next.setVisible(false);

		buy_shiyong.setVisible(false);
		shiyong.setVisible(false);
		toastNextText.setVisible(false);

		zhadanText.setVisible(false);
		liaojiText.setVisible(false);
		huoliText.setVisible(false);
		HPZYText.setVisible(false);
		NLDText.setVisible(false);

		unregisterTouchArea(buy_close);
		unregisterTouchArea(huoqu);
		unregisterTouchArea(next);
		unregisterTouchArea(shiyong);

	}
	/**
	 * 0:HP增益模块*10、能量盾*10 
	 * 1:火力升级*5、僚机*5 
	 * 2:僚机*5、炸弹*5 
	 * 3:能量盾*10、火力升级*10 
	 * 4:HP增益模块*5、炸弹*5
	 */
	public void onBuytool(int type) {
		// Adds the bundle counts to the saved amounts by item ID, then refreshes the bar. For
		// example, type 1 adds 5 to amount36 and 5 to amount31. Only the preferences change here;
		// refreshProp reads the static quantity fields, which this method does not touch.
		if (type == 0) {
			addItemsAmount(34, 10);
			addItemsAmount(35, 10);
			Log.d("TAG", "HP增益模块--能量盾");
		} else if (type == 1) {
			addItemsAmount(36, 5);
			addItemsAmount(31, 5);
			Log.d("TAG", "火力升级--僚机");
		} else if (type == 2) {
			addItemsAmount(31, 5);
			addItemsAmount(32, 5);
			Log.d("TAG", "僚机--炸弹");
		} else if (type == 3) {
			addItemsAmount(35, 10);
			addItemsAmount(36, 10);
			Log.d("TAG", "能量盾--双倍火力");
		} else if (type == 4) {
			addItemsAmount(34, 5);
			addItemsAmount(32, 5);
			Log.d("TAG", "HP增益模块--炸弹");
        }
		refresh();
	}

	/**
	 * Animated ring attached to the shop button at (-9, -9), so it frames the button.
	 */
	public AnimatedSprite shopRing;// 商店特效环

	private Sprite buyPropFastBoardOne;
	private Sprite buyPropFastBoardTwo;

	private Sprite buyPropFastOneNo;
	private Sprite buyPropFastOneYes;

	private Sprite buyPropFastTwoNo;
	private Sprite buyPropFastTwoYes;

	/**
	 * Raised by showBuyPropFastTrack and cleared by disShowAllBuyFastTrack; it is exposed through
	 * isCanBuyProp.
	 */
	private boolean isCanBuyProp;
	/**
	 * Shop item ID recorded by showBuyPropFastTrack. It is used for the payment call and for the
	 * grant in buyPropFastLogic.
	 */
	private int buyPropFastID;

	private String buyPropFastStr;

	private boolean isCanUseProp;

	/**
	 * Makes sure the level reward is paid once, even when onMissionOk runs again, as it does when
	 * goonGame rebuilds the win board after a pause.
	 */
	private boolean isHasAddPrize;

	/**
	 * Extra amount added to the level reward and to the crystal count in onMissionOk.
	 */
	private int mPrizeExtra;

	/**
	 * Creates yes and no buttons for two quick-buy boards. Both no buttons drop the offer. The
	 * first yes button pays through WiYunPay, or grants at once in test mode; the second yes
	 * button grants directly.
	 */
	private void initBuyPropFastTrack() {
		buyPropFastOneNo = new Sprite(270, 110, MyGame.getInstance()
				.getmTextureLoader().mainMenu.get("no").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onPushBuyPropFastNo();
				}
				return true;
			}
		};
		buyPropFastOneYes = new Sprite(35, 110, MyGame.getInstance()
				.getmTextureLoader().mainMenu.get("yes").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// In test mode the grant runs without a payment. In either case the game scene is
				// paused afterwards.
				if (pSceneTouchEvent.isActionUp()) {
					if (MyGame.isTest) {
						onPushBuyPropFastYes();
					} else {
						WiYunPay.getInstance().buyShopItem(buyPropFastID);
					}
					MyGame.getInstance().getGameScene().pause();
				}
				return true;
			}
		};
		buyPropFastTwoNo = new Sprite(270, 110, MyGame.getInstance()
				.getmTextureLoader().mainMenu.get("no").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onPushBuyPropFastNo();
				}
				return true;
			}
		};
		buyPropFastTwoYes = new Sprite(35, 110, MyGame.getInstance()
				.getmTextureLoader().mainMenu.get("yes").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onPushBuyPropFastYes();
				}
				return true;
			}
		};
	}

	/**
	 * Builds the ending: a board holding a 16 by 17 grid of glyph sprites, a skip button, and the
	 * timer that reveals the glyphs one at a time. All parts start hidden with updates ignored.
	 */
	private void initFinal() {

		finalBg = new Sprite(0, 0, (TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("finalBg"));
		TextureRegion jumpRegion = MyGame.getInstance().getmTextureLoader()
				.storyMap.get("jump").deepCopy();
		// Right-aligned at y 685. A tap stops all music, plays the back sound, pauses the final
		// track, removes this HUD's update handlers and returns to the menu.
		jump = new Sprite(Constants.CAMERA_WIDTH - jumpRegion.getWidth(), 685, jumpRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getGameScene().stopAllMusic();
					MyHUD.this.mContext.getmSoundLoader().getGameSoundMap()
							.get("mainMenuBack").play();
					MyHUD.this.mContext.getmSoundLoader().gameMusicMap.get(
							"finalMusic").pause();
					// Clearing the handlers also stops the glyph timer before the scene is left.
					MyHUD.this.clearUpdateHandlers();
					MyHUD.this.gotoMenu();
				}
				return true;
			}
		};
		finalBg.setVisible(false);
		finalBg.setIgnoreUpdate(true);
		jump.setVisible(false);
		jump.setIgnoreUpdate(true);
		attachChild(finalBg);
		attachChild(jump);
		// fontCount runs from 0 to 271 row by row, so texture finalFontN sits in row N / 17 and
		// column N % 17, in cells 24 by 26 px starting at (30, 250). For example, glyph 20 is in
		// row 1, column 3, at (102, 276).
		int fontCount = 0;
		int gapY = 250;
		int gapX = 30;

		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < 17; j++) {
				Sprite font = new Sprite(j * 24 + gapX, i * 26 + gapY,
						((TextureRegion) mContext.getmTextureLoader().HUDMap
								.get("finalFont" + fontCount)).deepCopy());
				font.setVisible(false);
				finalBg.attachChild(font);
				mfontSpriteList.add(font);
				fontCount++;
			}
		}
		// On each tick the board rises 0.5 px while its Y is under 300, and then the first hidden
		// glyph is shown. After the last glyph appears, the handler unregisters itself.
		fontTimerHandler = new TimerHandler(textPrintGap, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (MyHUD.this.finalBg.getY() < 300) {
							MyHUD.this.finalBg.setPosition(
									MyHUD.this.finalBg.getX(),
									MyHUD.this.finalBg.getY() - 0.5f);
						}

						// 每次显示下一个尚未显示的字
						for (int i = 0; i < mfontSpriteList.size(); i++) {

							if (!MyHUD.this.mfontSpriteList.get(i).isVisible()) {
								MyHUD.this.mfontSpriteList.get(i).setVisible(
										true);
								if (i == mfontSpriteList.size() - 1) {
									unregisterUpdateHandler(fontTimerHandler);
                                }
								break;
							}
						}
					}
				});
	}

	/**
	 * Shows the rebirth board with its price, makes both buttons touchable, and calls pause1 on
	 * the game scene. disShowRebirth undoes everything here except the pause.
	 */
	public void showRebirth() {
		reBirthBoard.setIgnoreUpdate(false);
		reBirthBoard.setVisible(true);
		reBirthPriceText.setVisible(true);
		registerTouchArea(reBirthNo);
		registerTouchArea(reBirthYes);
		MyGame.getInstance().getGameScene().pause1();
	}

	/**
	 * Only records the item ID and label and raises isCanBuyProp; nothing is drawn here.
	 */
	public void showBuyPropFastTrack(int pPropID, String pPropStr, int pProp) {
		isCanBuyProp = true;
		buyPropFastID = pPropID;
		buyPropFastStr = pPropStr;
	}

	public void disShowRebirth() {
		reBirthBoard.setIgnoreUpdate(true);
		reBirthBoard.setVisible(false);
		reBirthPriceText.setVisible(false);
		unregisterTouchArea(reBirthNo);
		unregisterTouchArea(reBirthYes);
	}

	/**
	 * Both buttons and the price text are children of reBirthBoard, so their coordinates are
	 * relative to the board. The board is centered across 480 px at y 200.
	 */
	private void initRebirth() {
		reBirthNo = new Sprite(330, 15, MyGame.getInstance().getmTextureLoader().gameBuyMap
				.get("buy_close").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					onPushReBirthNo();
				}
				return true;
			}
		};
		reBirthYes = new Sprite(135, 110, MyGame.getInstance().getmTextureLoader().gameBuyMap
				.get("buy_fuhuo").deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Outside test mode the board closes at once and WiYunPay.buyLife takes over; the
				// revive itself is done by onPushReBirthYes.
				if (pSceneTouchEvent.isActionUp()) {
					if (MyGame.isTest) {
						onPushReBirthYes();
					} else {
						disShowRebirth();
						WiYunPay.getInstance().buyLife();
					}

				}
				return true;
			}
		};
		reBirthPriceText = new Text(reBirthYes.getX(), reBirthYes.getY() + 45, MyGame.getInstance()
				.getmTextureLoader().toastFont, "您需要支付2元获取");
		reBirthBoard = new Sprite((480 - MyGame.getInstance().getmTextureLoader().HUDMap
				.get("rebirth").getWidth()) / 2, 200,
				((TextureRegion) MyGame.getInstance().getmTextureLoader().HUDMap
						.get("rebirth")).deepCopy());
		reBirthBoard.attachChild(reBirthNo);
		reBirthBoard.attachChild(reBirthYes);
		reBirthBoard.attachChild(reBirthPriceText);
		reBirthBoard.setVisible(false);
		reBirthBoard.setIgnoreUpdate(true);
		attachChild(reBirthBoard);
	}

	/**
	 * Revives the role: it restores blood to getOriginalBlood, turns the game clock on and brings
	 * the role back on stage. doUpdate then redraws the HP bar and the digits.
	 */
	public void onPushReBirthYes() {
		disShowRebirth();
		MyGame.getInstance().getGameScene().getRole()
				.setCurrentBlood(
						MyGame.getInstance().getGameScene().getRole()
								.getOriginalBlood());
		MyGame.getInstance().getGameScene().setUpdateGameTime(true);
		MyGame.getInstance().getGameScene().getRole().comeToStage();
		doUpdate();
	}

	/**
	 * Declines rebirth: it hides the role, sends the helpers off only when both exist, and shows
	 * the loss board through the game scene's HUD.
	 */
	public void onPushReBirthNo() {
		disShowRebirth();
		MyGame.getInstance().getGameScene().getRole().setVisible(false);
		if (MyGame.getInstance().getGameScene().getRole().getHelper1() != null
				&& MyGame.getInstance().getGameScene().getRole().getHelper2() != null) {
			MyGame.getInstance().getGameScene().getRole().getHelper1()
					.leavesStage();
			MyGame.getInstance().getGameScene().getRole().getHelper2()
					.leavesStage();
		}
		MyGame.getInstance().getGameScene().getMyHUD().onGameOver();
	}

	public void onPushBuyPropFastNo() {
		disShowAllBuyFastTrack();
	}

	// 购买成功后走的
	public void onPushBuyPropFastYes() {
		// Raises the static quantity, saves the same amount under the item ID, and then drops the
		// offer.
		int propCount = buyPropFastLogic();
		buyPropPersistent(propCount);
		disShowAllBuyFastTrack();
	}

	private void buyPropPersistent(int pCount) {
		addItemsAmount(buyPropFastID, pCount);
	}

	/**
	 * Maps an item ID to a prop class and an amount. For example, 35 adds 2 to ShieldProp.quantity
	 * and returns 2, while 31 and 32 add 1. An unknown ID changes nothing and returns 0, so the
	 * saved count stays the same.
	 */
	private int buyPropFastLogic() {
		Log.d("TAG", "buyPropFastID-------" + buyPropFastID);
		int propCount = 0;
		switch (buyPropFastID) {
		case 31:
			propCount = 1;
			HelperProp.quantity += propCount;
			break;
		case 32:
			propCount = 1;
			BombProp.quantity += propCount;
			break;
		case 34:
			HPProp.quantity += 2;
			propCount = 2;
			break;
		case 35:
			/** 只叠加 不减少 */
			propCount = 2;
			ShieldProp.quantity += propCount;
			break;
		case 36:
			propCount = 2;
			DoubleFireProp.quantity += propCount;
			break;
		default:
			break;
		}
		return propCount;
	}

	/**
	 * Adds pCount to a saved counter. The counter is stored under key
	 * "amount"+pID in the private "amount" preferences, and a missing key counts as 0. Example:
	 * stored 3, pCount 10 gives 13. commit() writes synchronously before returning.
	 */
	private void addItemsAmount(int pID, int pCount) {
		SharedPreferences sharedPreferences = MyGame.getInstance()
				.getSharedPreferences("amount", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putInt("amount" + pID, getItemsAmount(pID) + pCount);
		edit.commit();
	}

	// 次数持久化
	private int getItemsAmount(int ID) {
		// Reads from the same preferences file and key pattern that addItemsAmount writes.
		SharedPreferences sharedPreferences = MyGame.getInstance()
				.getSharedPreferences("amount", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("amount" + ID, 0);
	}

	/**
	 * Builds fixed-width digit readouts on hpBg, where each tile index is one digit: four for
	 * current blood at x 10 to 40, four for maximum blood at x 70 to 100, and five for the score
	 * at x 210 to 250, each 10 px apart. updateNum sets the tiles.
	 */
	private void initPointNum() {
		int y = 0;
		blood1000 = new AnimatedSprite(10, y, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood100 = new AnimatedSprite(20, y, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood10 = new AnimatedSprite(30, y, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood1 = new AnimatedSprite(40, y, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood1000.setCurrentTileIndex(0);
		blood100.setCurrentTileIndex(0);
		blood10.setCurrentTileIndex(0);
		blood1.setCurrentTileIndex(0);
		hpBg.attachChild(blood1000);
		hpBg.attachChild(blood100);
		hpBg.attachChild(blood10);
		hpBg.attachChild(blood1);
		blood1000O = new AnimatedSprite(70, y, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood100O = new AnimatedSprite(80, y, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood10O = new AnimatedSprite(90, y, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood1O = new AnimatedSprite(100, y, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		blood1000O.setCurrentTileIndex(0);
		blood100O.setCurrentTileIndex(0);
		blood10O.setCurrentTileIndex(0);
		blood1O.setCurrentTileIndex(0);
		hpBg.attachChild(blood1000O);
		hpBg.attachChild(blood100O);
		hpBg.attachChild(blood10O);
		hpBg.attachChild(blood1O);
		int yP = 0;
		point10000 = new AnimatedSprite(210, yP, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		point1000 = new AnimatedSprite(220, yP, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		point100 = new AnimatedSprite(230, yP, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		point10 = new AnimatedSprite(240, yP, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("number")).deepCopy());
		point1 = new AnimatedSprite(250, yP, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("number")).deepCopy());
		point10000.setCurrentTileIndex(0);
		point1000.setCurrentTileIndex(0);
		point100.setCurrentTileIndex(0);
		point10.setCurrentTileIndex(0);
		point1.setCurrentTileIndex(0);
		hpBg.attachChild(point10000);
		hpBg.attachChild(point1000);
		hpBg.attachChild(point100);
		hpBg.attachChild(point10);
		hpBg.attachChild(point1);
	}

	/**
	 * Creates five props, each with its counter. Each NumSprite is attached to its prop, so the
	 * count moves and hides with it. The order here fixes the indices that guideGirl and textUn
	 * rely on.
	 */
	private void initProp() {
		mProp = new Prop[5];
		mProp[0] = new ShieldProp(95, 31);
		mProp[1] = new HPProp(175, 41);
		mProp[2] = new DoubleFireProp(245, 41);
		mProp[3] = new HelperProp(315, 31);
		mProp[4] = new BombProp(390, 20);

		helperText = new NumSprite(8, 5, 0, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		shieldText = new NumSprite(8, 5, 0, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		bombText = new NumSprite(8, 5, 0, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		fireText = new NumSprite(8, 5, 0, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		bloodText = new NumSprite(8, 5, 0, ((TiledTextureRegion) MyGame
				.getInstance().getmTextureLoader().HUDMap.get("number")).deepCopy());
		shieldText.attachToEntity(mProp[0]);
		bloodText.attachToEntity(mProp[1]);
		fireText.attachToEntity(mProp[2]);
		helperText.attachToEntity(mProp[3]);
		bombText.attachToEntity(mProp[4]);
	}

	/**
	 * Builds the pause menu, four buttons in a column at x 170, together with the story bubbles
	 * and the tutorial texts, all hidden. setReady shows the menu and resetStatu hides it.
	 */
	private void initPaused() {
		int buttonX = 170;
		pausedBg = new Sprite(0, 0, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("bg")).deepCopy());
		goon = new Sprite(buttonX, 250, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("goon")).deepCopy()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					MyHUD.this.mContext.getmSoundLoader().getGameSoundMap()
							.get("mainMenuPush").play();
					goonGame();
				}
				return true;
			}
		};
		replay = new Sprite(buttonX, 320, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("replay")).deepCopy()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					MyHUD.this.mContext.getmSoundLoader().getGameSoundMap()
							.get("mainMenuPush").play();
					// During the story, replay only resumes instead of restarting.
					if (MyGame.getInstance().getGameScene().isDoingStory()) {
						goonGame();
					} else {
						replayGame();
					}
				}
				return true;
			}
		};
		setting = new Sprite(buttonX, 400,
				((TextureRegion) mContext.getmTextureLoader().HUDMap.get("setting"))
						.deepCopy()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					// camerZoom keeps the zoom factor from before resetCamera sets it to 1.
					camerZoom = MyHUD.this.mContext.mCamera.getZoomFactor();
					MyHUD.this.mContext.getGameScene().pause();
					MyHUD.this.mContext.Into(SceneCallBack.SCENE_SETTING, pTmp);
					resetCamera(MyHUD.this.mContext.mCamera);
					MyGame.getInstance().mCamera
							.setHUD(MyGame.getInstance().getMenuHUD());
				}
				return true;
			}
		};
		menu = new Sprite(buttonX, 470, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("menu")).deepCopy()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getGameScene().stopAllMusic();
					MyHUD.this.mContext.getmSoundLoader().getGameSoundMap()
							.get("mainMenuBack").play();
					gotoMenu();
				}
				return true;
			}
		};

		guide = new AnimatedSprite(480, 630, ((TiledTextureRegion) mContext
				.getmTextureLoader().HUDMap.get("guide")).deepCopy());

		// Centered across 480 px. Its y is 320 / 3.6, about 88.9, and the girl bubble sits 320 /
		// 0.92, about 347.8, below that, at about 436.7.
		boy = new Sprite((480 - mContext.getmTextureLoader().HUDMap.get("boy")
				.getWidth()) / 2, 320 / 3.6f, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("boy")).deepCopy());
		girl = new Sprite((480 - mContext.getmTextureLoader().HUDMap.get("girl")
				.getWidth()) / 2,
				320 / 0.92f + boy.getY(),
				((TextureRegion) mContext.getmTextureLoader().HUDMap.get("girl")).deepCopy());
		// The lines come from StoryText for level pTmp[0]. All texts of one speaker overlap at one
		// spot, and nextBoy and nextGirl swap which one is visible.
		boyText0 = new Text(160, 80, mContext.getmTextureLoader().font, StoryText.getBoyList(
				pTmp[0]).get(0));
		boyText1 = new Text(160, 80, mContext.getmTextureLoader().font, StoryText.getBoyList(
				pTmp[0]).get(1));
		boyText2 = new Text(160, 80, mContext.getmTextureLoader().font, StoryText.getBoyList(
				pTmp[0]).get(2));
		boyTriangle = new Text(440, 130, mContext.getmTextureLoader().font, "▼");
		girlText0 = new Text(30, 80, mContext.getmTextureLoader().font, StoryText.getGirlList(
				pTmp[0]).get(0));
		girlText1 = new Text(30, 80, mContext.getmTextureLoader().font, StoryText.getGirlList(
				pTmp[0]).get(1));
		girlText2 = new Text(30, 80, mContext.getmTextureLoader().font, StoryText.getGirlList(
				pTmp[0]).get(2));
		girlText3 = new Text(30, 80, mContext.getmTextureLoader().font, StoryText.getGirlList(
				pTmp[0]).get(3));
		girlTriangle = new Text(320, 130, mContext.getmTextureLoader().font, "▼");
		// Rewritable texts with room for 100 characters; guideBoy, guideGirl and textUn rewrite
		// them.
		guideBoyText = new ChangeableText(160, 80, mContext.getmTextureLoader().guideFont, "0",
				100);
		guideBoyText.setVisible(false);
		guideGirlText = new ChangeableText(30, 80, mContext.getmTextureLoader().guideFont, "0",
				100);
		guideGirlText.setVisible(false);
		guide.setVisible(false);
		boyText1.setVisible(false);
		boyText2.setVisible(false);
		girlText1.setVisible(false);
		girlText2.setVisible(false);
		girlText3.setVisible(false);

		boy.attachChild(guideBoyText);
		girl.attachChild(guideGirlText);
		boy.attachChild(boyText0);
		girl.attachChild(girlText0);
		boy.attachChild(boyText1);
		girl.attachChild(girlText1);
		boy.attachChild(boyText2);

		boy.attachChild(boyTriangle);

		girl.attachChild(girlText2);
		girl.attachChild(girlText3);
		girl.attachChild(girlTriangle);
		// The bubbles are attached before pausedBg, so the pause board draws over them.
		attachChild(guide);
		attachChild(boy);
		attachChild(girl);
		attachChild(pausedBg);
		attachChild(goon);
		attachChild(setting);
		attachChild(replay);
		attachChild(menu);
		pausedBg.setVisible(false);
		replay.setVisible(false);
		goon.setVisible(false);
		menu.setVisible(false);
		setting.setVisible(false);

	}

	public void detachText() {
		detachChild(boy);
		detachChild(girl);
	}

	/** 游戏引导文字显示 */
	public AnimatedSprite guide;
	public ChangeableText guideGirlText;
	public ChangeableText guideBoyText;

	/**
	 * Builds the HUD that stays up during play: the status panel at y 694, the HP bar, the shop
	 * and pause buttons, the boss warning, the end board with its buttons and grade sprites, and
	 * the props on the panel. Only the gameplay buttons and the props are registered for touch
	 * here.
	 */
	private void init() {

		// With no background, the game scene shows through.
		setBackgroundEnabled(false);

		statu = new Sprite(0, 0 + 694, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("HUDstatu")).deepCopy());
		hpBg = new Sprite(10, 10, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("hpBg")));
		hp = new Sprite(28, 21, ((TextureRegion) mContext.getmTextureLoader().HUDMap.get("hp")));
		// The full bar width, taken before any cover is drawn; updateHP scales the cover against
		// it.
		hpWidth = hp.getWidth();
		// A black rectangle laid over the right part of hp to hide lost health. Its width starts
		// at 0.
		hpCovery = new Rectangle(0, 0, 0, hp.getHeight());
		hpCovery.setColor(0, 0, 0);
		exchangeGunPush = new Sprite(10, 20, ((TextureRegion) mContext
				.getmTextureLoader().HUDMap.get("exchangeGun")).deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The weapon switches on press rather than release.
				if (pSceneTouchEvent.isActionDown()) {
					MyGame.getInstance().getGameScene().getRole().exchangeGun();
					exchangeGunMove = false;
				}
				if (pSceneTouchEvent.isActionMove() && exchangeGunMove) {
					return false;
				}
				if (pSceneTouchEvent.isActionUp()) {
					exchangeGunMove = true;
				}
				return true;
			}
		};
		shop = new Sprite(380, 10, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("shop")).deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Ignored during the story. Otherwise it pauses the game, opens the shop scene,
				// and resets the camera to the menu layout with the menu HUD.
				if (pSceneTouchEvent.isActionDown()
						&& !MyGame.getInstance().getGameScene().isDoingStory()) {
					camerZoom = MyHUD.this.mContext.mCamera.getZoomFactor();
					MyHUD.this.mContext.getGameScene().pause();
					MyHUD.this.mContext.Into(SceneCallBack.SCENE_SHOP, pTmp);
					resetCamera(MyHUD.this.mContext.mCamera);
					MyGame.getInstance().mCamera
							.setHUD(MyGame.getInstance().getMenuHUD());
					shopMove = false;
				}
				if (pSceneTouchEvent.isActionMove() && shopMove) {
					return false;
				}
				if (pSceneTouchEvent.isActionUp()) {
					shopMove = true;
				}

				return true;
			}
		};

		shopRing = new AnimatedSprite(-9, -9, ((TiledTextureRegion) mContext
				.getmTextureLoader().HUDMap.get("shopRing")).deepCopy());
		shop.attachChild(shopRing);

		pausePush = new Sprite(435, 10, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("pause")).deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()
						&& !MyGame.getInstance().getGameScene().isDoingStory()) {
					MyHUD.this.mContext.getGameScene().pause();
					pauseMove = false;
				}
				if (pSceneTouchEvent.isActionMove() && pauseMove) {
					return false;
				}
				if (pSceneTouchEvent.isActionUp()) {
					pauseMove = true;
				}
				return true;
			}
		};

		// onManagedUpdate is overridden without calling super, so only the color pulse runs. Red,
		// green and blue move together by dangerRate per frame and change direction at 1 and at
		// 0.2. While setIgnoreUpdate is true, the pulse does not run.
		danger = new Sprite(140, 250, mContext.getmTextureLoader().gameBgMap
				.get("danger").deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// 在亮暗之间来回闪烁
				if (dangerDirecto) {
					setColor(getRed() + dangerRate, getGreen() + dangerRate,
							getBlue() + dangerRate);
					if (getRed() >= 1) {
						dangerDirecto = !dangerDirecto;
					}
				} else {
					setColor(getRed() - dangerRate, getGreen() - dangerRate,
							getBlue() - dangerRate);
					if (getRed() <= 0.2f) {
						dangerDirecto = !dangerDirecto;
					}
				}
			}
		};
		danger.setVisible(false);
		danger.setIgnoreUpdate(true);

		float missionX = 30;
		float missionY = 42;

		pointBoard = new Sprite((480 - mContext.getmTextureLoader().HUDMap.get("pointBoard")
				.getWidth()) / 2, 100, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("pointBoard")).deepCopy());
		// Starts at near-zero scale, so the ScaleAtModifier in onGameOver and onMissionOk grows it
		// from 0.0001 to 1 over 0.15 s.
		pointBoard.setScale(0.0001f);
		missionOk = new Sprite(missionX, missionY, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("missionOk")).deepCopy());
		gameOver = new Sprite(missionX, missionY, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("gameOver")).deepCopy());
		// The three grade sprites share one spot; showLevel makes one of them visible.
		levelA = new AnimatedSprite(230, 280, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("a")).deepCopy());
		levelB = new AnimatedSprite(230, 280, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("b")).deepCopy());
		levelC = new AnimatedSprite(230, 280, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("c")).deepCopy());
		diamond = new AnimatedSprite(280, 230, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().HUDMap.get("diamond")).deepCopy());
		buttonMenu = new Sprite(20, 450, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("buttonMenu")).deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getGameScene().stopAllMusic();
					gotoMenu();
				}
				return true;
			}
		};
		buttonNext = new Sprite(228, 450, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("buttonNext")).deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					MyGame.getInstance().getGameScene().stopAllMusic();
					if (MyGame.isTest) {
						nextLevel();
					} else {
						if ((MyHUD.this.pTmp[0] + 1) < 7) {

							Log.d("TAG", "WIN NEXTBUTTON pTmp[0]:  " + pTmp[0]);

							if (ShareLevel.getLevel(MyGame.getInstance(),
									MyHUD.this.pTmp[0] + 1)) {
								nextLevel();
							} else {
								// 显示是否购买下一关
								buyView(BUY_NEXT);
							}
						}
					}
				}
				return true;
			}
		};
		// Shares x 228 with buttonNext. The loss board shows replay and the win board shows next.
		buttonReplay = new Sprite(228, 450, ((TextureRegion) mContext.getmTextureLoader().HUDMap
				.get("buttonReplay")).deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					replayGame();
				}
				return true;
			}
		};
		// These are children of pointBoard, so they scale in with it and hide with it.
		pointBoard.attachChild(missionOk);
		pointBoard.attachChild(gameOver);
		pointBoard.attachChild(buttonMenu);
		pointBoard.attachChild(buttonNext);
		pointBoard.attachChild(buttonReplay);
		pointBoard.attachChild(levelA);
		pointBoard.attachChild(levelB);
		pointBoard.attachChild(levelC);
		pointBoard.attachChild(diamond);
		levelA.setVisible(false);
		levelB.setVisible(false);
		levelC.setVisible(false);
		diamond.setVisible(false);
		missionOk.setVisible(false);
		gameOver.setVisible(false);
		buttonMenu.setVisible(false);
		buttonNext.setVisible(false);
		buttonReplay.setVisible(false);
		pointBoard.setVisible(false);

		// hp is a child of hpBg and the cover is a child of hp, so the cover's x is measured from
		// the bar's left edge.
		attachChild(hpBg);
		hpBg.attachChild(hp);
		hp.attachChild(hpCovery);

		attachChild(statu);// 下面panel

		attachChild(pointBoard);

		statu.attachChild(exchangeGunPush);

		attachChild(pausePush);
		attachChild(shop);
		attachChild(danger);

		registerTouchArea(exchangeGunPush);
		registerTouchArea(pausePush);

		registerTouchArea(shop);// 进入商店

		// Null slots are skipped here. refreshProp and textUn do not skip them, so all five slots
		// must be filled.
		for (int i = 0; i < mProp.length; i++) {
			if (mProp[i] != null) {
				statu.attachChild(mProp[i]);
				registerTouchArea(mProp[i]);
			}
		}

	}

	// 下一关
	public void nextLevel() {
		// The index is raised in the array shared with the caller, recorded as unlocked, and this
		// game is dropped before Into(10, pTmp) starts the loader thread, which reads pTmp and
		// sets the new game scene.
		mContext.getmScene().clearChildScene();
		Log.d("TAG", "pTmp.L: " + pTmp.length + "  pTmp[0]: " + pTmp[0]);
		pTmp[0] = pTmp[0] + 1;
		ShareLevel.SetLevel(mContext, pTmp[0], true);
		mContext.getGameScene().stopYeildThread();
		resetCamera(mContext.mCamera);
		mContext.resetLoad();
		mContext.resetGame();
		mSceneCallBack.Into(SceneCallBack.SCENE_LOADING, pTmp);
	}

	public Sprite getStatu() {
		return statu;
	}

	public Sprite getPausedBg() {
		return pausedBg;

	}

	public Sprite getGoon() {
		return goon;
	}

	public Sprite getReplay() {
		return replay;
	}

	public Sprite getMenu() {
		return menu;
	}

	public Sprite getSetting() {
		return setting;
	}

	public float camerZoom;

	/**
	 * Acts on mContext.mCamera: it sets the menu HUD, centers on the camera size, turns bounds and
	 * chasing off, and sets zoom to 1. Callers pass that same camera.
	 */
	public void resetCamera(SmoothCamera camera) {
		mContext.mCamera.setHUD(mContext.getMenuHUD());
		mContext.mCamera.setCenterDirect(Constants.CAMERA_WIDTH / 2, Constants.CAMERA_HEIGHT / 2);
		mContext.mCamera.setBoundsEnabled(false);
		mContext.mCamera.setChaseEntity(null);
		mContext.mCamera.setZoomFactor(1);
	}

	/**
	 * Hides the gameplay controls and the pause menu. The status panel's children, such as the
	 * props, hide along with statu.
	 */
	private void disVisiableHUD() {
		hpBg.setVisible(false);
		pausePush.setVisible(false);
		shop.setVisible(false);
		statu.setVisible(false);
		pausedBg.setVisible(false);
		exchangeGunPush.setVisible(false);
		replay.setVisible(false);
		goon.setVisible(false);
		menu.setVisible(false);
		setting.setVisible(false);
	}

	/**
	 * Removes touch for pause, shop and the pause menu buttons.
	 */
	private void disTouchableHUD() {
		unregisterTouchArea(pausePush);
		unregisterTouchArea(shop);
		unregisterTouchArea(goon);
		unregisterTouchArea(setting);
		unregisterTouchArea(replay);
		unregisterTouchArea(menu);
	}

	/**
	 * Hides and disables the HUD, resets the camera, and then loads the menu textures. gotoMenu
	 * calls it before switching to the home scene.
	 */
	public void loadNextRes() {
		disTouchableHUD();
		disVisiableHUD();
		resetCamera(mContext.mCamera);
		mContext.getmTextureLoader().loadMenuRes(mContext);
	}

	/**
	 * Count 1 swaps text 0 for text 1 and count 2 swaps text 1 for text 2; later counts only
	 * increment.
	 */
	public void nextBoy() {
		boyCount++;

		switch (boyCount) {
		case 1:
			boyText0.setVisible(false);
			boyText1.setVisible(true);
			break;
		case 2:
			boyText1.setVisible(false);
			boyText2.setVisible(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Like nextBoy, but with one more step: count 3 swaps text 2 for text 3.
	 */
	public void nextGirl() {
		girlCount++;

		switch (girlCount) {
		case 1:
			girlText0.setVisible(false);
			girlText1.setVisible(true);
			break;
		case 2:
			girlText1.setVisible(false);
			girlText2.setVisible(true);
			break;
		case 3:
			girlText2.setVisible(false);
			girlText3.setVisible(true);
			break;

		default:
			break;
		}
	}

	public int guideGirlCount = 0;
	/**
	 * Starts at 2, so the first guideBoy shows level1Boy entry 3.
	 */
	private int guideBoyCount = 2;

	/**
	 * Each call shows the next boy line and blanks the girl bubble to ".".
	 */
	public void guideBoy() {
		guideBoyCount++;
		guideBoyText.setText(StoryText.level1Boy.get(guideBoyCount));
		guideGirlText.setText(".");

	}

	/**
	 * Steps through the tutorial. Counts 0 to 4 reveal the props from index 4 down to 0 and move
	 * the guide sprite over each one; count 5 and above reveal the weapon switch and place the
	 * guide at x 18. The girl's text index is count + 4. For example, count 0 points at mProp[4]
	 * and shows level1Girl entry 4.
	 */
	public void guideGirl() {
		if (guideGirlCount < 5) {
			float px = mProp[(4 - guideGirlCount)].getX();
			float py = guide.getY();
			guide.setPosition(px, py);
			mProp[(4 - guideGirlCount)].setVisible(true);
		} else {
			exchangeGunPush.setVisible(true);
			guide.setPosition(18, guide.getY());
		}

		guideGirlText.setText(StoryText.level1Girl.get(guideGirlCount + 4));
		guideBoyText.setText(".");

		guideGirlCount++;
	}

	// 引导引导词条显示
	public void textUn() {
		// Switches the bubbles to tutorial mode: it hides the story lines, the props and the
		// weapon button, and shows the guide texts so guideGirl can reveal the controls one by
		// one.
		girlText0.setVisible(false);
		girlText1.setVisible(false);
		girlText2.setVisible(false);
		girlText3.setVisible(false);
		boyText0.setVisible(false);
		boyText1.setVisible(false);
		boyText2.setVisible(false);

		for (int i = 0; i < mProp.length; i++) {
			mProp[i].setVisible(false);
		}

		exchangeGunPush.setVisible(false);

		guideBoyText.setVisible(true);
		guideBoyText.setText("!!!");
		guideGirlText.setText("爱德华！请熟悉武器的使用！");
		guideGirlText.setVisible(true);
	}

	/**
	 * Shown as "x" plus this value on the end board. onMissionOk sets it; on a loss it keeps its
	 * last value.
	 */
	private int crystal;

	private AnimatedSprite point10000;
	private AnimatedSprite point1000;
	private AnimatedSprite point100;
	private AnimatedSprite point10;
	private AnimatedSprite point1;
	private AnimatedSprite blood1000O;
	private AnimatedSprite blood100O;
	private AnimatedSprite blood10O;
	private AnimatedSprite blood1O;
	private AnimatedSprite blood1000;
	private AnimatedSprite blood100;
	private AnimatedSprite blood10;
	private AnimatedSprite blood1;

	// 游戏结束
	public void onGameOver() {
		// Shows the loss board. It stops play, grades by kill ratio, fills in the stats, and hides
		// the role and any helpers. It then grows the board and slides menu and replay in from
		// 1000 px off each side over 0.5 s.
		isGameOver = true;
		MyGame.getInstance().getGameScene().setPlaying(false);
		showLevel();
		showText();
		missionOk.setVisible(false);
		gameOver.setVisible(false);

		buttonReplay.setVisible(false);
		buttonNext.setVisible(false);

		mContext.getGameScene().getRole().setVisible(false);
		if (mContext.getGameScene().getRole().getHelper1() != null) {
			mContext.getGameScene().getRole().getHelper1().setVisible(false);
		}
		if (mContext.getGameScene().getRole().getHelper2() != null) {
			mContext.getGameScene().getRole().getHelper2().setVisible(false);
		}
		pointBoard.setVisible(true);
		mContext.getGameScene().setCheck(false);
		mContext.getGameScene().setTouchAble(false);
		mContext.getGameScene().getRole().setVisible(false);
		mContext.getGameScene().getRole().isFire = false;
		pointBoard.registerEntityModifier(new ScaleAtModifier(0.15f, 0.0001f,
				1.0f, pointBoard.getScaleCenterX(), pointBoard
						.getScaleCenterY()));
		float menuX = 20;
		float replayX = 228;
		// Each button is moved 1000 px away from where it sits, and the MoveXModifier brings it
		// back to a fixed x, 20 or 228. Both use buttonMenu's y, which matches the replay button's
		// y of 450.
		buttonMenu.setPosition(buttonMenu.getX() - 1000, buttonMenu.getY());
		buttonReplay.setPosition(buttonReplay.getX() + 1000, buttonMenu.getY());
		buttonMenu.setVisible(true);
		buttonReplay.setVisible(true);
		buttonMenu.registerEntityModifier(new MoveXModifier(0.5f, buttonMenu
				.getX(), menuX));
		buttonReplay.registerEntityModifier(new MoveXModifier(0.5f,
				buttonReplay.getX(), replayX));
		gameOver.setVisible(true);
		registerTouchArea(buttonMenu);
		registerTouchArea(buttonReplay);
	}

	// 任务完成
	public void onMissionOk() {

		// Ends a level. It freezes and hides the role, saves the furthest level reached, pays the
		// reward once, and shows the grade and stats. It then slides in menu and next when the
		// index is below 6, or starts the ending when the index is 6.
		mContext.getGameScene().getRole().throwOutOfCamera();
		mContext.getGameScene().getRole().setMove(false);
		isCanUseProp = false;

		isMissionOK = true;
		MyGame.getInstance().getGameScene().setPlaying(false);
		missionOk.setVisible(false);
		gameOver.setVisible(false);
		buttonReplay.setVisible(false);
		buttonNext.setVisible(false);

		mContext.getGameScene().setCheck(false);
		mContext.getGameScene().setTouchAble(false);
		mContext.getGameScene().getRole().setVisible(false);
		mContext.getGameScene().getRole().isFire = false;
		pointBoard.setVisible(true);
		pointBoard.registerEntityModifier(new ScaleAtModifier(0.15f, 0.0001f,
				1.0f, pointBoard.getScaleCenterX(), pointBoard
						.getScaleCenterY()));

		// Saved progress only goes up. Index 3 with a stored value of 2 saves 4, while index 3
		// with a stored value of 5 keeps 5.
		int currentLevel = Share.getCurrentLevel(mContext);
		if (pTmp[0] >= currentLevel) {
			currentLevel = pTmp[0] + 1;
		}
		Share.setCurrentLevel(mContext, currentLevel);
		if (!isHasAddPrize) {
			// The reward is index × 10 + mPrizeExtra. For example, index 3 with extra 5 gives 35,
			// the same number shown as crystal.
			addPrize(pTmp[0] * 10 + mPrizeExtra);
			isHasAddPrize = true;
		}
		crystal = pTmp[0] * 10 + mPrizeExtra;

		showLevel();
		showText();

		if (pTmp[0] < 6) {
			{
				float menuX = 20;
				buttonMenu.setPosition(buttonMenu.getX() - 1000, buttonMenu
						.getY());
				buttonMenu.setVisible(true);
				buttonNext.setVisible(true);
				missionOk.setVisible(true);
				registerTouchArea(buttonMenu);
				buttonMenu.registerEntityModifier(new MoveXModifier(0.5f,
						buttonMenu.getX(), menuX));

				float nextX = 228;
				buttonNext.setPosition(buttonNext.getX() + 1000, buttonMenu
						.getY());
				registerTouchArea(buttonNext);// 创建一个区域 在hud中
				buttonNext.registerEntityModifier(new MoveXModifier(0.5f,
						buttonNext.getX(), nextX));// 结算页面动画
			}
		} else if (pTmp[0] == 6) {
			finalGame();
		}
	}

	/**
	 * Starts the ending: the glyph timer, the credits board, the skip button, and the final track
	 * in place of the game music. goonGame calls it again after a pause, so the timer and the
	 * skip button are registered once, and the timer not again once every glyph is shown.
	 */
	private void finalGame() {
		unregisterUpdateHandler(fontTimerHandler);
		// Re-registering only while the last glyph is still hidden keeps a finished ending from
		// ticking again.
		if (!mfontSpriteList.get(mfontSpriteList.size() - 1).isVisible())
			registerUpdateHandler(fontTimerHandler);
		finalBg.setVisible(true);
		finalBg.setIgnoreUpdate(false);
		jump.setVisible(true);
		jump.setIgnoreUpdate(false);
		if (!this.getTouchAreas().contains(jump))
			registerTouchArea(jump);
		mContext.getGameScene().stopAllMusic();
		mContext.getmSoundLoader().gameMusicMap.get("finalMusic").play();
	}

	// 增加金币奖励
	private void addPrize(int value) {
		// The reward amount is passed to the shop data's setGold.
		MyGame.getInstance().getmShopData().setGold(value, true);
	}

	/**
	 * Returns to the home scene. It resets the gun level, stops the game scene's child updates and
	 * worker thread, clears the child scene, and resets the game before setmGame(null).
	 * getGameScene is used before the game is dropped, so this order is required.
	 */
	private void gotoMenu() {
		RoleGun.LEVEL = 1;// 初始化等级
		mContext.getGameScene().childScene.setIgnoreUpdate(true);
		mContext.getGameScene().stopYeildThread();
		mContext.getmScene().clearChildScene();
		mContext.resetLoad();
		mContext.resetGame();
		mContext.setmGame(null);
		loadNextRes();
		resetCamera(mContext.mCamera);
		mSceneCallBack.Into(SceneCallBack.SCENE_HOME, null);
	}

	/**
	 * Redraws the HP bar cover and all digit readouts from the role and the scene.
	 */
	public void doUpdate() {
		updateHP();
		updateNum();
	}

	public void refresh() {
		refreshProp();
	}

	/**
	 * 刷新仓库中道具
	 */
	private void refreshProp() {

		// The counts shown come from the static quantity fields, not from the saved amounts.
		for (int i = 0; i < mProp.length; i++) {
			mProp[i].refresh();
		}
		helperText.update(HelperProp.quantity);
		bombText.update(BombProp.quantity);
		shieldText.update(ShieldProp.quantity);
		fireText.update(DoubleFireProp.quantity);
		bloodText.update(HPProp.quantity);
	}

	/**
	 * The cover starts where health ends. For example, a 240 px bar with 30 of 120 blood gives x
	 * 60 and a 180 px cover. A negative x, from negative blood, covers the whole bar. Nothing
	 * happens when there is no game scene.
	 */
	private void updateHP() {
		if (mContext.getGameScene() != null) {
			float current = mContext.getGameScene().getRole()
					.getCurrentBlood();
			float original = mContext.getGameScene().getRole()
					.getOriginalBlood();
			float xPosition = hpWidth * current / original;
			hpCovery.setWidth(hp.getWidth() - xPosition);
			if (xPosition >= 0) {
				hpCovery.setPosition(xPosition, getY());
			} else {
				hpCovery.setPosition(0, getY());
				hpCovery.setWidth(hpWidth);
			}
		}
	}

	private Rectangle hpCovery;
	private float hpWidth;

	/**
	 * Splits each value into decimal digits with division and modulo, and drops digits beyond the
	 * readout width. For example, 1234 blood shows tiles 1, 2, 3, 4, and a score of 123456 shows
	 * 23456.
	 */
	private void updateNum() {
		int blood = MyGame.getInstance().getGameScene().getRole()
				.getCurrentBlood();
		blood1.setCurrentTileIndex(blood % 10);
		blood10.setCurrentTileIndex(blood / 10 % 10);
		blood100.setCurrentTileIndex(blood / 100 % 10);
		blood1000.setCurrentTileIndex(blood / 1000 % 10);

		int bloodO = MyGame.getInstance().getGameScene().getRole()
				.getOriginalBlood();
		blood1O.setCurrentTileIndex(bloodO % 10);
		blood10O.setCurrentTileIndex(bloodO / 10 % 10);
		blood100O.setCurrentTileIndex(bloodO / 100 % 10);
		blood1000O.setCurrentTileIndex(bloodO / 1000 % 10);

		int point = MyGame.getInstance().getGameScene().point;
		point1.setCurrentTileIndex(point % 10);
		point10.setCurrentTileIndex(point / 10 % 10);
		point100.setCurrentTileIndex(point / 100 % 10);
		point1000.setCurrentTileIndex(point / 1000 % 10);
		point10000.setCurrentTileIndex(point / 10000 % 10);

	}

	public void setBombYes() {

	}

	private ChangeableText pointText;
	private ChangeableText start1Text;
	private ChangeableText start2Text;
	public ChangeableText crystalText;
	private ChangeableText goldText;
	private ChangeableText killText;

	// 显示点数 和不和任务完成or 游戏结束
	private void showText() {
		// Fills the end board from the game scene's counters and the crystal value, then shows
		// them.
		pointText.setText("" + MyGame.getInstance().getGameScene().point);
		killText.setText("" + MyGame.getInstance().getGameScene().kill);
		goldText.setText("" + MyGame.getInstance().getGameScene().gold);
		start2Text.setText("" + MyGame.getInstance().getGameScene().start1);
		start1Text.setText("" + MyGame.getInstance().getGameScene().start2);
		crystalText.setText("x" + crystal);
		pointText.setVisible(true);
		killText.setVisible(true);
		goldText.setVisible(true);
		start2Text.setVisible(true);
		start1Text.setVisible(true);
		crystalText.setVisible(true);
	}

	/**
	 * All six counters hold up to 6 characters and are children of pointBoard, so they appear only
	 * when the board does.
	 */
	private void initText() {
		pointText = new ChangeableText(180, 240, mContext.getmTextureLoader().utilFont, "0", 6);
		killText = new ChangeableText(130, 140, mContext.getmTextureLoader().utilFont, "0", 6);// 消灭敌人个数
		goldText = new ChangeableText(280, 140, mContext.getmTextureLoader().utilFont, "0", 6);// 获得金币个数
		start2Text = new ChangeableText(130, 190, mContext.getmTextureLoader().utilFont, "0", 6);
		start1Text = new ChangeableText(280, 190, mContext.getmTextureLoader().utilFont, "0", 6);
		crystalText = new ChangeableText(325, 220, mContext.getmTextureLoader().utilFont, "x0",
				6);// 获得水晶个数
		pointBoard.attachChild(killText);// 消灭敌人个数
		pointBoard.attachChild(goldText);// 获得金币数
		pointBoard.attachChild(start2Text);
		pointBoard.attachChild(start1Text);
		pointBoard.attachChild(pointText);// 点数
		pointBoard.attachChild(crystalText);// 水晶
		pointText.setVisible(false);
		killText.setVisible(false);
		goldText.setVisible(false);
		start2Text.setVisible(false);
		start1Text.setVisible(false);
		crystalText.setVisible(false);
	}

	private void disshowText() {
		pointText.setVisible(false);
		killText.setVisible(false);
		goldText.setVisible(false);
		start2Text.setVisible(false);
		start1Text.setVisible(false);
		crystalText.setVisible(false);
	}

	/**
	 * Shows the warning for 4 s. The one-shot timer removes itself and stops the sprite's updates
	 * again. A second call within 4 s adds another timer, and whichever timer fires first hides
	 * the warning.
	 */
	public void showDanger() {
		danger.setVisible(true);
		danger.setIgnoreUpdate(false);
		// 4秒后隐藏警告
		registerUpdateHandler(new TimerHandler(4, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				danger.setVisible(false);
				danger.setIgnoreUpdate(true);
			}
		}));
	}

	public void setBombNo() {

	}

	public Text boyTriangle;
	public Text girlTriangle;

	private AnimatedSprite levelA;

	/**
	 * Grades by kills divided by total enemies: 0.9 and above is A, 0.7 up to 0.9 is B, and
	 * anything else is C. For example, 18 of 20 is 0.9, an A, and 15 of 20 is 0.75, a B. With zero
	 * total enemies the float division gives infinity, an A, when there are kills, or NaN, a C,
	 * when there are none.
	 */
	private void showLevel() {
		levelA.setVisible(false);
		levelB.setVisible(false);
		levelC.setVisible(false);
		float killRatio = (float) mContext.getGameScene().kill / mContext.getGameScene().getAllEmenyCount();
		diamond.setVisible(true);
		diamond.animate(100);
		if (killRatio >= 0.9f) {
			levelA.setVisible(true);
			levelA.animate(150);
		} else if (killRatio < 0.9f && killRatio >= 0.7f) {
			levelB.setVisible(true);
			levelB.animate(150);
		} else {
			levelC.setVisible(true);
			levelC.animate(150);
		}
	}

	private AnimatedSprite levelB;
	private AnimatedSprite levelC;
	private AnimatedSprite diamond;

	private void disShowAllBuyFastTrack() {
		isCanBuyProp = false;
	}

	/**
	 * Resumes from a pause or a dialog. It refreshes the props first. If the game is still
	 * playing, it hides the menus and finishes a pending rebirth choice; otherwise it rebuilds
	 * whichever end board was up. It then resumes the boss or background music and the scene.
	 */
	public void goonGame() {
		refreshProp();
		if (MyGame.getInstance().getGameScene().isPlaying()) {
			resetStatu();
			if (MyGame.getInstance().getGameScene().getRole()
					.isChooseReBirthYesOrNo()) {
				MyGame.getInstance().getGameScene().getRole()
						.chooseReBirthYesOrNo();
			}
		} else {
			// resetStatu clears both flags before the board is rebuilt, and onMissionOk or
			// onGameOver sets its flag again.
			if (isMissionOK) {
				resetStatu();
				onMissionOk();
			}
			if (isGameOver) {
				resetStatu();
				onGameOver();
			}
		}
		if (mContext.getGameScene().isFightingBoss()) {
			mContext.getGameScene().getBossMusic().resume();
		} else {
			mContext.getGameScene().getBgMusic().resume();
		}
		mContext.getGameScene().goonGame();
	}

	/**
	 * Stops the child scene's updates, returns the camera to the menu layout, clears the HUD
	 * dialogs, and asks the game scene to reset.
	 */
	private void replayGame() {
		mContext.getGameScene().childScene.setIgnoreUpdate(true);
		resetCamera(mContext.mCamera);
		resetStatu();
		mContext.getGameScene().reset();
	}

	/**
	 * Closes the pause menu, the end board and the rebirth board, removes their touch areas, and
	 * clears the end flags and the quick-buy offer.
	 */
	private void resetStatu() {
		disShowAllBuyFastTrack();
		isMissionOK = false;
		isGameOver = false;
		pointBoard.setVisible(false);
		pausedBg.setVisible(false);
		replay.setVisible(false);
		goon.setVisible(false);
		menu.setVisible(false);
		setting.setVisible(false);
		unregisterTouchArea(goon);
		unregisterTouchArea(replay);
		unregisterTouchArea(menu);
		unregisterTouchArea(setting);
		unregisterTouchArea(buttonMenu);
		unregisterTouchArea(buttonReplay);
		unregisterTouchArea(buttonNext);
		disShowRebirth();
	}

	public void setReady() {
		pausedBg.setVisible(true);
		replay.setVisible(true);
		goon.setVisible(true);
		menu.setVisible(true);
		setting.setVisible(true);
		// The contains checks stop a button from being registered twice when the pause menu opens
		// more than once.
		if (!this.getTouchAreas().contains(goon))
			registerTouchArea(goon);
		if (!this.getTouchAreas().contains(replay))
			registerTouchArea(replay);
		if (!this.getTouchAreas().contains(menu))
			registerTouchArea(menu);
		if (!this.getTouchAreas().contains(setting))
			registerTouchArea(setting);
	}

	public int getPrizeExtra() {
		return mPrizeExtra;
	}

	public void setPrizeExtra(int mPrizeExtra) {
		this.mPrizeExtra = mPrizeExtra;
	}

	public boolean isCanBuyProp() {
		return isCanBuyProp;
	}

	public void setCanBuyProp(boolean isCanBuyProp) {
		this.isCanBuyProp = isCanBuyProp;
	}

	/**
	 * Filled once by initFinal in glyph order. Whether the last entry is visible tells whether the
	 * ending has been fully revealed.
	 */
	private List<Sprite> mfontSpriteList = new ArrayList<Sprite>();

}
