/*
 * Represents one shop entry as a touchable sprite. The constructor looks up its texture, name,
 * description, billing code and price by ID from the shop's ShopHelper, then attaches itself,
 * hidden, to the given scene. A touch-down opens the shop's shared dialog for this ID. Owned
 * count, grade and equipped flag are not kept in fields: they are read and written directly in the
 * SharedPreferences files amount, grade and equip, keyed by that name plus the ID, such as
 * amount11.
 */
package com.belvaren.tiexue2015_mm.shop;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/*
 * 道具类
 * 
 * 
 * 记录了道具的各种属性
 */

public class Props extends Sprite {

	// 数据中每个道具的唯一ID
	private int ID;
	// 道具名字
	private String name;
	// 道具描述
	private String intro;
	// 计费代码
	private String buyCode;
	// 道具价格
	private int price;
	// 道具的大类型 飞机 --1 子弹 --2 道具 --3
	protected int type;
	// 计费动画在界面上固定显示的位置
	protected final float PROPS_BG_X = 50, PROPS_BG_Y = 50,
			DIAMOND_X = 97, DIAMOND_Y = 103, TEXT_X = 129, TEXT_Y = 103,
			EQUIP_X = 10, EQUIP_Y = 107;
	// 计费动画对象
	public Sprite propsLoad;
	// 商店帮助类
	public ShopHelper sh;
	// 商店场景
	public Scene shopScene;
	// 商店的弹窗对话框
	protected MyDialog dialog;
	// 初始化位置
	private static final float INIT_X = -500, INIT_Y = -500;
	// 窗口大小以便触摸到
	public static final int WIDTH = 190, HEIGHT = 129;

	public Props(Scene pScene, int pID) {
		// The texture is looked up by the ID as a string, so ID 11 uses propsMap key "11". The
		// sprite starts at (-500, -500), off screen until a caller moves it.
		super(INIT_X, INIT_Y, MyGame.getInstance().getmTextureLoader().propsMap
				.get(pID + ""));
		// Both come from the shop held by the MyGame singleton, so that shop must exist before any
		// Props is built.
		sh = MyGame.getInstance().mShop.getShopHelper();
		dialog = MyGame.getInstance().mShop.getMyDialog();
		// 道具的唯一ID索引
		this.ID = pID;
		// 读取道具属性
		this.name = sh.getName().get(ID);
		this.intro = sh.getIntro().get(ID);
		this.buyCode = sh.getBuyCode().get(ID);
		// priceMap holds Integer values, so an ID never registered in ShopHelper makes this
		// unboxing throw NullPointerException; the three strings above would just be null.
		this.price = sh.getPrice().get(ID);
		this.shopScene = pScene;

		// 初始状态道具setVisible=false
		setVisible(false);
		pScene.attachChild(this);
		pScene.registerTouchArea(this);
		// 防止没有点击到道具
		setSize(WIDTH, HEIGHT);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a touch-down opens the dialog, and ID_mp_big, which ShopHelper registers under the
		// name lock, never does.
		if (pSceneTouchEvent.isActionDown() && ID != ShopHelper.ID_mp_big) {
			// 记录当前购买道具ID 便于对话框刷新
			dialog.showingId = ID;
			// 重新绘制弹窗
			dialog.toRefresh(this, sh);
			dialog.openDialog();
			// Modal touch only: the shop scene keeps drawing and updating but stops taking touches
			// while the dialog scene is its child.
			shopScene.setChildScene(dialog.scene_dialog, false, false, true);
		}
		return false;
	}

	// ------------------getter and setter of ID, Name
	// , Amount , Grade-----------------------

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// 存储购买到的状态,数量自增1
	public void setAmount() {
		SharedPreferences.Editor edit = MyGame.getInstance()
				.getSharedPreferences(ShopHelper.AMOUNT, Context.MODE_PRIVATE)
				.edit();
		// Read-modify-write: a stored count of 2 becomes 3, and a missing key reads as 0, so the
		// first purchase stores 1.
		edit.putInt(ShopHelper.AMOUNT + ID, getAmount() + 1);
		edit.commit();
	}

	// 读取购买到的状态 返回当前持有数量
	public int getAmount() {
		return MyGame
				.getInstance()
				.getSharedPreferences(ShopHelper.AMOUNT, Context.MODE_PRIVATE)
				.getInt(ShopHelper.AMOUNT + this.ID, 0);
	}

	// 存储当前购买道具的可升级属性
	public void setGrade(int grade) {
		SharedPreferences.Editor edit = MyGame.getInstance()
				.getSharedPreferences(ShopHelper.GRADE, Context.MODE_PRIVATE)
				.edit();
		edit.putInt(ShopHelper.GRADE + ID, grade);
		edit.commit();
	}

	// 读取当前购买道具的可升级属性
	public int getGrade() {
		return MyGame
				.getInstance()
				.getSharedPreferences(ShopHelper.GRADE, Context.MODE_PRIVATE)
				.getInt(ShopHelper.GRADE + this.ID, 0);
	}

	// --------------------getter of Intro, BuyCode and Price------------------------------
	// 返回道具描述
	public String getIntro() {
		return this.intro;
	}

	// 返回计费代码
	public String getBuyCode() {
		return this.buyCode;
	}

	public int getPrice() {
		return this.price;
	}

	// 子类需要的类型数据
	public int getType() {
		return type;
	}

	// 设置当前道具是否被装备
	public void setEquip(boolean isEquip) {
		SharedPreferences.Editor edit = MyGame.getInstance()
				.getSharedPreferences(ShopHelper.EQUIP, Context.MODE_PRIVATE)
				.edit();
		edit.putBoolean(ShopHelper.EQUIP + ID, isEquip);
		edit.commit();
	}

	// 判断当前道具是否被装备
	public boolean getEquip() {
		boolean isEquip = MyGame
				.getInstance()
				.getSharedPreferences(ShopHelper.EQUIP, Context.MODE_PRIVATE)
				.getBoolean(ShopHelper.EQUIP + ID, false);
		return isEquip;
	}

}
