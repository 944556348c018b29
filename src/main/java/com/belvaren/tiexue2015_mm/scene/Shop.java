/*
 * Builds the shop scene: four category tabs, a grid of props per category, four moving background
 * strips, a gold counter and a back button. loadScene creates the scene, ShopHelper and MyDialog
 * before initSprite, because the background's per-frame update and the prop data both read
 * shopHelper. Props are built from the helper's type/ID pairs into one list per category, and
 * ShowProps lays out the selected category while hiding the rest. setLoadProps copies the equipped
 * props into the helper's load slots, which the background positions every frame and the back
 * button clears on leaving.
 */
package com.belvaren.tiexue2015_mm.scene;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.Left;
import com.belvaren.tiexue2015_mm.shop.MyDialog;
import com.belvaren.tiexue2015_mm.shop.Props;
import com.belvaren.tiexue2015_mm.shop.PropsBgMove;
import com.belvaren.tiexue2015_mm.shop.Right;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;
import com.belvaren.tiexue2015_mm.shop.type.Items;
import com.belvaren.tiexue2015_mm.shop.type.Pay;
import com.belvaren.tiexue2015_mm.shop.type.Ship;
import com.belvaren.tiexue2015_mm.shop.type.Weapon;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 商店
 * 
 */
public class Shop{
	private MyGame mContext;
	private SceneCallBack mSceneCallBack;
	/**
	 * Vertical position that hiddenBg follows on every update; nothing in this class writes it.
	 */
	public float downY;
	/**
	 * Grid cell size used by myPosition, which adds a 7 px horizontal and a 12 px vertical gap.
	 */
	private int width = 190;
	private int height = 129;
	public ChangeableText money;
	/**
	 * Chooses which group of loaded items the background draws: true shows those from index 4 on,
	 * false the first four.
	 */
	public boolean nextShow = true;
	/**
	 * 飛機船，0為選中狀態
	 */
	private AnimatedSprite ships;
	List<Items> itemsList;
	List<Ship> shipsList;
	List<Weapon> weaponsList;
	List<Pay> payList;
	/**
	 * 物件狀態,0為選中狀態
	 */
	private AnimatedSprite weapons,items,pay;
	private PropsBgMove bgMove1,bgMove2,bgMove3,bgMove4;
	public Scene childScene;
	public Rectangle hiddenBg;
	public Right right;
	public Left left;
	private MyDialog dialog;
	
	private ShopHelper shopHelper;

	public Shop(MyGame pContext,SceneCallBack pSceneCallBack) {
		mContext = pContext;
		mSceneCallBack = pSceneCallBack;
	}
	
	public void loadScene() {
		childScene = new Scene();
		// Created before initSprite because the background's update override and the type/ID data
		// both read it.
		shopHelper = new ShopHelper(mContext,childScene);
		dialog = new MyDialog(mContext,childScene);
		initSprite();
		childScene.registerUpdateHandler(new FPSLogger());
	}
	
	private void initSprite() {
		shipsList = new ArrayList<Ship>();
		weaponsList = new ArrayList<Weapon>();
		itemsList = new ArrayList<Items>();
		payList = new ArrayList<Pay>();
		/*背景*/
		TextureRegion shopBgRegion = mContext.getmTextureLoader().shopMap.get("bg_shop");
		// Overrides the frame update to place every loaded prop's propsLoad sprite each frame, so
		// changes to the load slots show without further calls.
		Sprite bg = new Sprite(0,0,shopBgRegion){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				/*判斷是否有讀取船隻*/
				if(shopHelper.loadShip != null){
					shopHelper.loadShip.propsLoad.setVisible(true);
					// Ships with ID 3 and 6 get their own positions instead of
					// shopHelper.shipPosition; ID 6 keeps only its y from there.
					if(shopHelper.loadShip.getID() == 3){
						shopHelper.loadShip.propsLoad.setPosition(285,690);
					}else if(shopHelper.loadShip.getID() == 6){
						shopHelper.loadShip.propsLoad.setPosition(305,shopHelper.shipPosition[1]);
					}else{
						shopHelper.loadShip.propsLoad.setPosition(shopHelper.shipPosition[0],shopHelper.shipPosition[1]);
					}
				}
				if(shopHelper.loadWeapons.size() != 0){
					for (int i = 0; i < shopHelper.loadWeapons.size(); i++) {
						shopHelper.loadWeapons.get(i).propsLoad.setVisible(true);
						// weaponsPosition is indexed by load order, so it needs a row for each
						// loaded weapon.
						shopHelper.loadWeapons.get(i).propsLoad.setPosition(shopHelper.weaponsPosition[i][0],shopHelper.weaponsPosition[i][1]);
					}
				}
				if(shopHelper.loadItems.size() != 0){
					for (int i = 0; i < shopHelper.loadItems.size(); i++) {
						// Every loaded item is hidden and reset first, so only the group chosen
						// below stays visible.
						shopHelper.loadItems.get(i).propsLoad.setVisible(false);
						shopHelper.loadItems.get(i).propsLoad.setInitialPosition();
					};
					if(nextShow){
						/*從第五個開始顯示*/
						for (int i = 0; i < shopHelper.loadItems.size()-4; i++) {
							shopHelper.loadItems.get(i+4).propsLoad.setVisible(true);
							shopHelper.loadItems.get(i+4).propsLoad.setPosition(shopHelper.itemsPosition[i][0],shopHelper.itemsPosition[i][1]);
						};
					}else {
						// Reads indexes 0 to 3, so this branch needs at least four loaded items.
						for (int i = 0; i < 4; i++) {
							shopHelper.loadItems.get(i).propsLoad.setVisible(true);
							shopHelper.loadItems.get(i).propsLoad.setPosition(shopHelper.itemsPosition[i][0],shopHelper.itemsPosition[i][1]);
						};
					}
				}
			}
		};
		/*飛行背景*/
		float bgMove1X = PropsBgMove.PropsBgX;
		TextureRegion bgMove1Region = mContext.getmTextureLoader().shopMap.get("bgMove");
		bgMove1 = new PropsBgMove(bgMove1X,100,bgMove1Region);
		
		float bgMove2X = PropsBgMove.PropsBgX;
		// Strips 2 to 4 each get their own copy of the region instead of sharing the first
		// strip's.
		TextureRegion bgMove2Region = mContext.getmTextureLoader().shopMap.get("bgMove").deepCopy();
		bgMove2 = new PropsBgMove(bgMove2X,315,bgMove2Region);
		
		float bgMove3X = PropsBgMove.PropsBgX;
		TextureRegion bgMove3Region = mContext.getmTextureLoader().shopMap.get("bgMove").deepCopy();
		bgMove3 = new PropsBgMove(bgMove3X,530,bgMove3Region);
		
		float bgMove4X = PropsBgMove.PropsBgX;
		TextureRegion bgMove4Region = mContext.getmTextureLoader().shopMap.get("bgMove").deepCopy();
		bgMove4 = new PropsBgMove(bgMove4X,745,bgMove4Region);
		
		childScene.attachChild(bgMove1);
		childScene.attachChild(bgMove2);
		childScene.attachChild(bgMove3);
		childScene.attachChild(bgMove4);
		
		// A fully transparent 100 by 100 rectangle attached before bg, so bg draws over it;
		// handleHiddenBg keeps it at y = downY.
		hiddenBg = new Rectangle(0,0,100,100);
		hiddenBg.setAlpha(0);
		childScene.attachChild(hiddenBg);
		handleHiddenBg();
		
		// Attached after the strips and hiddenBg, so it draws on top of them.
		childScene.attachChild(bg);
		
		/*寫入資料*/
		List<int[]> type_ID = shopHelper.getType_ID();
		// Each entry is a {type, id} pair; initProps files it into the list for that type.
		for (int i = 0; i < type_ID.size(); i++) {
			initProps(type_ID.get(i)[0], type_ID.get(i)[1]);
		}
		/*判斷是否為第一次進入遊戲*/
		if(!ShopHelper.getInitOnce()){
			shipsList.get(0).setEquip(true);
			shipsList.get(0).setAmount();
			/*設定讀取數量*/
			ShopHelper.setLoadNum(weaponsList.get(0).getType(),true);
			weaponsList.get(0).setEquip(true);
			weaponsList.get(0).setAmount();
			/*完成初始*/
			ShopHelper.setInitOnce();
		}
		
		/*金額*/
		money = new ChangeableText(360,7,mContext.getmTextureLoader().priceFont,""+ShopHelper.getGold(),10);
		/*返回按鈕*/
		TextureRegion backRegion = mContext.getmTextureLoader().shopMap.get("back_shop");
		Sprite back = new Sprite(5,0,backRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					mContext.getmSoundLoader().gameSoundMap.get("mainMenuBack").play();
					/*讓玩家回到遊戲*/
					if(MyGame.getInstance().getGameScene() != null){
						goonGame();
						mSceneCallBack.Into(SceneCallBack.SCENE_GAME, null);
					}else{
						mSceneCallBack.Into(SceneCallBack.SCENE_HOME, null);
					}
					// The loaded weapons and items are cleared so the next setLoadProps, which
					// only appends, does not add duplicates; this, initShopTransfer and
					// left.stopAndBack run on the update thread rather than inside touch handling.
					// loadShip is not cleared here.
					mContext.getEngine().runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							shopHelper.loadWeapons.clear();
							shopHelper.loadItems.clear();
							mContext.initShopTransfer();
							left.stopAndBack();
						}
					});
				}
				return true;
			}
		};
		/*零件*/
		int X = 15;
		int Y = 55;
		TiledTextureRegion shipsRegion = mContext.getmTextureLoader().shopTiledMap.get("ship");
		ships = new AnimatedSprite(X,Y,shipsRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					toSound();
					ShowProps(1);
				}
				return true;
			}
		};
		/*物件*/
		float weaponsX = ships.getWidth() + X;
		TiledTextureRegion weaponsRegion = mContext.getmTextureLoader().shopTiledMap.get("weapon");
		weapons = new AnimatedSprite(weaponsX,Y,weaponsRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					toSound();
					ShowProps(2);
				}
				return true;
			}
		};
		/*道具*/
		float itemsX = weapons.getWidth() + weapons.getX();
		TiledTextureRegion itemsRegion = mContext.getmTextureLoader().shopTiledMap.get("items");
		items = new AnimatedSprite(itemsX,Y,itemsRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					toSound();
					ShowProps(3);
				}
				return true;
			}
		};
		/*點數商品*/
		float payX = items.getWidth() + items.getX();
		TiledTextureRegion payRegion = mContext.getmTextureLoader().shopTiledMap.get("pay");
		pay = new AnimatedSprite(payX,Y,payRegion){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					toSound();
					ShowProps(4);
				}
				return true;
			}
		};
		
		left = new Left(8, 755, this);
		right = new Right(117, 755, this);
		childScene.attachChild(back);
		childScene.attachChild(ships);
		childScene.attachChild(weapons);
		childScene.attachChild(items);
		childScene.attachChild(pay);
		childScene.attachChild(money);
		childScene.attachChild(left);
		childScene.attachChild(right);
		// Only back and the four tabs are registered as touch areas here; left and right are
		// attached but not registered in this class.
		childScene.registerTouchArea(back);
		childScene.registerTouchArea(ships);
		childScene.registerTouchArea(weapons);
		childScene.registerTouchArea(items);
		childScene.registerTouchArea(pay);
	}
	
	private void handleHiddenBg(){
		childScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(float pSecondsElapsed) {
				hiddenBg.setPosition(0,downY);
			}
		});
	}
	/**
	 * 音效
	 */
	public void toSound(){
		mContext.getmSoundLoader().shopSoundMap.get("button").play();
	}

	/**
	 * 改變icon狀態
	 * @param pType 分類
	 */
	public void ShowProps(int pType) {
		/**
		零件 (ship)		,1
		物件 (weapon)	,2
		道具 (items)		,3
		點數商品(pay)	,4
		 */
		switch (pType) {
		// Each case gives the chosen tab tile 0 (selected) and the others tile 1, lays the chosen
		// list out in the grid, and resets and hides the other three lists; any other pType
		// changes nothing.
		case 1:
			this.ships.setCurrentTileIndex(0);
			this.weapons.setCurrentTileIndex(1);
			this.items.setCurrentTileIndex(1);
			this.pay.setCurrentTileIndex(1);
			for (int i = 0; i < shipsList.size(); i++) {
				myPosition(shipsList.get(i),i);
			}
			for (int i = 0; i < weaponsList.size(); i++) {
				myInitialPosition(weaponsList.get(i));
			}
			for (int i = 0; i < itemsList.size(); i++) {
				myInitialPosition(itemsList.get(i));
			}
			for (int i = 0; i < payList.size(); i++) {
				myInitialPosition(payList.get(i));
			}
			break;
		case 2:
			this.ships.setCurrentTileIndex(1);
			this.weapons.setCurrentTileIndex(0);
			this.items.setCurrentTileIndex(1);
			this.pay.setCurrentTileIndex(1);
			for (int i = 0; i < shipsList.size(); i++) {
				myInitialPosition(shipsList.get(i));
			}
			for (int i = 0; i < weaponsList.size(); i++) {
				myPosition(weaponsList.get(i),i);
			}
			for (int i = 0; i < itemsList.size(); i++) {
				myInitialPosition(itemsList.get(i));
			}
			for (int i = 0; i < payList.size(); i++) {
				myInitialPosition(payList.get(i));
			}
			break;
		case 3:
			this.ships.setCurrentTileIndex(1);
			this.weapons.setCurrentTileIndex(1);
			this.items.setCurrentTileIndex(0);
			this.pay.setCurrentTileIndex(1);
			for (int i = 0; i < shipsList.size(); i++) {
				myInitialPosition(shipsList.get(i));
			}
			for (int i = 0; i < weaponsList.size(); i++) {
				myInitialPosition(weaponsList.get(i));
			}
			for (int i = 0; i < itemsList.size(); i++) {
				myPosition(itemsList.get(i),i);
			}
			for (int i = 0; i < payList.size(); i++) {
				myInitialPosition(payList.get(i));
			}
			break;
		case 4:
			this.ships.setCurrentTileIndex(1);
			this.weapons.setCurrentTileIndex(1);
			this.items.setCurrentTileIndex(1);
			this.pay.setCurrentTileIndex(0);
			for (int i = 0; i < shipsList.size(); i++) {
				myInitialPosition(shipsList.get(i));
			}
			for (int i = 0; i < weaponsList.size(); i++) {
				myInitialPosition(weaponsList.get(i));
			}
			for (int i = 0; i < itemsList.size(); i++) {
				myInitialPosition(itemsList.get(i));
			}
			for (int i = 0; i < payList.size(); i++) {
				myPosition(payList.get(i),i);
			}
			break;
		}
	}
	
	private void myPosition(Props pProp,int pI){
		// Two-column grid: x = (i % 2) * 197 + 32 and y = (i / 2) * 141 + 126, so i = 3 lands at
		// (229, 267).
		pProp.setPosition((pI%2)*(((width+7))) + 32,
				(pI/2)*((height+12))+126);
		pProp.setVisible(true);
	}
	
	private void myInitialPosition(Props pProp){
		pProp.setInitialPosition();
		pProp.setVisible(false);
	}
	
	private void initProps(int pType,int pID){
		// Builds one prop per pair and hands it childScene; types other than 1 to 4 are ignored.
		switch (pType) {
		case 1:
			shipsList.add(new Ship(childScene,pID));
			break;
		case 2:
			this.weaponsList.add(new Weapon(childScene,pID));
			break;
		case 3:
			this.itemsList.add(new Items(childScene,pID));
			break;
		case 4:
			this.payList.add(new Pay(childScene,pID));
			break;
		}
	}
	/**
	 * 取得ShopHelper
	 * @return
	 */
	public ShopHelper getShopHelper(){
		return shopHelper;
	}
	/**
	 * 取得MyDialog
	 * @return
	 */
	public MyDialog getMyDialog(){
		return dialog;
	}
	/**
	 * 進入遊戲場景前，設定讀取表
	 */
	public void setLoadProps(){
		// Without braces the two ifs nest: right.work() runs only when nextShow is true and more
		// than four items of type 3 are counted for loading; the loops below run regardless.
		if(nextShow)
		/*看有沒有第二組道具*/
		if(ShopHelper.getLoadNum(3) >4)
		{
			right.work();
		}
		/*先裝零件*/
		for (int i = 0; i < shipsList.size(); i++) {
			// Each equipped ship overwrites loadShip, so the last equipped one in list order wins.
			if(shipsList.get(i).getEquip()) shopHelper.loadShip = shipsList.get(i);		
		}
		/*裝物件*/
		for (int i = 0; i < weaponsList.size(); i++) {
			// Appends without clearing; the back button clears these lists between visits.
			if(weaponsList.get(i).getEquip()) shopHelper.loadWeapons.add(weaponsList.get(i));
		}
		/*裝道具*/
		for (int i = 0; i < itemsList.size(); i++) {
			if(itemsList.get(i).getEquip()) shopHelper.loadItems.add(itemsList.get(i));
		}
	}
	
	public Ship getLoadShip(){
		return shopHelper.loadShip;
	}
	
	public List<Weapon> getLoadWeapons(){
		// Returns the helper's own list, not a copy, so changes to it affect what the background
		// draws.
		return shopHelper.loadWeapons;
	}
	
	public List<Items> getLoadItems(){
		return shopHelper.loadItems;
	}
	
	private void goonGame(){
		// Refreshes the game HUD first, then puts it back on the camera and restores its zoom; a
		// game scene must exist, as the back handler checks.
		MyGame.getInstance().getGameScene().getMyHUD().refresh();
		/*初始化HUD*/
		MyGame.getInstance().mCamera.setHUD(MyGame.getInstance().getGameScene().getMyHUD());
        /*設定Camera縮放*/
        mContext.mCamera.setZoomFactor(MyGame.getInstance().getGameScene().getMyHUD().camerZoom);
	}
}
