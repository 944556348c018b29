/*
 * Holds the shop's shared definitions and item catalog. The static parts give the
 * SharedPreferences file names, the type and state codes, the ship, weapon and item ID tables, and
 * accessors for gold, per-type load counts and the first-run flag. An instance builds four
 * ID-keyed maps (name, price, description, billing code) and a list of {type, ID} pairs, which
 * Props reads. It also carries the current loadout and the screen coordinates of the loadout
 * slots.
 */
package com.belvaren.tiexue2015_mm.shop;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.shop.type.Items;
import com.belvaren.tiexue2015_mm.shop.type.Ship;
import com.belvaren.tiexue2015_mm.shop.type.Weapon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;

/*
 * 商店帮助类
 * 记录商店中装载的坐标、道具的各种静态属性
 * 
 * 
 */
public class ShopHelper {
	// 道具是否被装备
	public static final String EQUIP = "equip";
	// 道具的持有数量
	public static final String AMOUNT = "amount";
	// 道具等级
	public static final String GRADE = "grade";
	// 金币
	public static final String GOLD = "gold";
	// 装载数量和首次加载标记的存储键
	private static final String LOAD = "load";
	// 类型前面大类常数
	public static final int PROPS_SHIP = 1;// 飞机1
	public static final int PROPS_WEAPON = 2;// 子弹2
	public static final int PROPS_ITEMS = 3;// 道具3
	/**
	 * These codes are the first element of each type_Id pair and the suffix of load-count keys,
	 * such as load3 for items.
	 */
	public static final int PROPS_PAY = 4;// 计费点4
	// 状态常数 assign to currentState
	public static final int STATE_BUY_OK = 0, STATE_BUY_NO = 1;
	public static final int STATE_EQUIP_OK = 2, STATE_EQUIP_NO = 3;
	public static final int STATE_UNEQUIP_OK = 4, STATE_UNEQUIP_NO = 5;
	// -----------------每个大类型的ID定义-------------------------
	//
	// 共7架
	public static final int ID_ship_1 = 1;
	public static final int ID_ship_2 = 2;
	public static final int ID_ship_3 = 3;
	public static final int ID_ship_4 = 4;
	public static final int ID_ship_5 = 5;
	public static final int ID_ship_6 = 6;
	public static final int ID_ship_7 = 7;
	/**
	 * Static and mutable; ShopDataImpl scans it in order, so the order decides which ship
	 * getLoadShipID reports.
	 */
	public static int[] shipID = { ID_ship_1, ID_ship_2, ID_ship_3, ID_ship_4,
			ID_ship_5, ID_ship_6, ID_ship_7 };
	//
	// 共8把
	public static final int ID_gun_1 = 11;
	public static final int ID_gun_2 = 12;
	public static final int ID_gun_3 = 13;
	public static final int ID_gun_4 = 14;
	public static final int ID_gun_5 = 15;
	public static final int ID_gun_6 = 16;
	public static final int ID_gun_7 = 17;
	public static final int ID_gun_8 = 18;
	public static int[] weaponsID = { ID_gun_1, ID_gun_2, ID_gun_3, ID_gun_4,
			ID_gun_5, ID_gun_6, ID_gun_7, ID_gun_8 };
	// [存放顺序但不等于购买或者装备顺序，为了一种额外的索引机制。注意购买 和装备可没这么死板]
	public static final int ID_mp_small = 31;
	public static final int ID_mp_middle = 32;
	public static final int ID_mp_big = 33;
	public static final int ID_hp_small = 34;
	public static final int ID_hp_middle = 35;
	public static final int ID_hp_big = 36;
	/**
	 * ID_life does not appear in itemsID below, and itemsID ends with ID_mp_big, the entry
	 * ShopDataImpl's loops stop before.
	 */
	public static final int ID_life = 37;
	// 道具ID数组
	public static int[] itemsID = { ID_mp_small, ID_mp_middle, ID_hp_big,
			ID_hp_small,
			ID_hp_middle, ID_mp_big };

	/**
	 * Only ID_pay_1 to ID_pay_3 receive catalog entries in initPropsAttr.
	 */
	public static final int ID_pay_1 = 21;
	public static final int ID_pay_2 = 22;
	public static final int ID_pay_3 = 23;
	public static final int ID_pay_4 = 24;
	public static final int ID_pay_5 = 25;
	public static final int ID_pay_6 = 26;

	// 当前装载的飞机、武器、道具
	public Ship loadShip;
	/**
	 * The current loadout; this class only creates the lists, empty.
	 */
	public List<Weapon> loadWeapons = new ArrayList<Weapon>();
	public List<Items> loadItems = new ArrayList<Items>();

	// 设置飞机装载坐标
	public int[] shipPosition = { 295, 670 };
	/**
	 * Coordinates are {x, y}: one ship slot, three weapon slots matching LOAD_WEAPONS_MAX, and
	 * four item slots.
	 */
	public int[][] weaponsPosition = { { 306, 593 }, { 217, 703 },
			{ 396, 703 } };
	public int[][] itemsPosition = { { 25, 605 }, { 108, 605 }, { 25, 685 },
			{ 108, 685 } };
	// 最大装载武器数量
		public static final int LOAD_WEAPONS_MAX = 3;
    // 最大装载道具数量
	public static final int LOAD_ITEMS_MAX = 8;
	// 增加或扣除金币
	public static void setGold(int pMount, boolean add) {
		SharedPreferences.Editor edit = MyGame.getInstance()
				.getSharedPreferences(GOLD, Context.MODE_PRIVATE).edit();
		// No bounds are applied: 200 with pMount 300 and add false stores -100.
		edit.putInt(GOLD, (add ? (getGold() + pMount) : (getGold() - pMount)));
		edit.commit();
	}

	public static int getGold() {
		// 测试模式加载20000
		int gold = MyGame.isTest ? 20000 : 200;
		// The default is used only while no gold is saved; after the first setGold the stored
		// value wins.
		int tmpGold = MyGame.getInstance()
				.getSharedPreferences(GOLD, Context.MODE_PRIVATE)
				.getInt(GOLD, gold);
		return tmpGold;
	}

	// 增减某类型的装载数量
	public static void setLoadNum(int pType, boolean add) {

		SharedPreferences.Editor edit = MyGame
				.getInstance()
				.getSharedPreferences(LOAD, Context.MODE_PRIVATE).edit();

		// Key is load plus the type, e.g. load3; a missing key reads as 0, so the first add stores
		// 1.
		edit.putInt(LOAD + pType, (add ? (getLoadNum(pType) + 1)
				: (getLoadNum(pType) - 1)));

		edit.commit();
	}

	public static int getLoadNum(int pType) {
		return MyGame.getInstance()
				.getSharedPreferences(LOAD, Context.MODE_PRIVATE)
				.getInt(LOAD + pType, 0);
	}

	public static void setInitOnce() {

		SharedPreferences.Editor edit = MyGame.getInstance()
				.getSharedPreferences(LOAD, Context.MODE_PRIVATE).edit();

		// The first-run flag shares the load file under key once, which ShopDataImpl.initOnce
		// checks before seeding.
		edit.putBoolean("once", true);

		edit.commit();
	}

	public static Boolean getInitOnce() {
		Boolean done = MyGame.getInstance()
				.getSharedPreferences(LOAD, Context.MODE_PRIVATE)
				.getBoolean("once", false);
		return done;
	}

	// ------------Attributes-------------
	// 道具的属性(ID 类型，名字、金币、描述、计费代码）
	private HashMap<Integer, String> nameMap;
	private HashMap<Integer, Integer> priceMap;
	private HashMap<Integer, String> introMap;
	private HashMap<Integer, String> buyCodeMap;
	private int[] typeIdEntry;
	// 道具个性化属性
	// 所有道具的id、类型index数组
	private List<int[]> type_Id;

	/**
	 * Both arguments are unused; construction only builds the catalog.
	 */
	public ShopHelper(MyGame pContext, Scene pScene) {
		initPropsAttr();
	}

	// 初始化每个道具的构造参数
	@SuppressWarnings("unchecked")
	private void initPropsAttr() {
		type_Id = new ArrayList<int[]>();
		nameMap = new HashMap<Integer, String>();
		priceMap = new HashMap<Integer, Integer>();
		introMap = new HashMap<Integer, String>();
		buyCodeMap = new HashMap<Integer, String>();
		// Each newPropsAttr call below adds a {type, ID} pair and overwrites the map entries for
		// that ID. ID_ship_7, ID_gun_7, ID_gun_8, ID_life and ID_pay_4 to ID_pay_6 are never
		// registered, so the maps return null for them.
		String p = "PAYCODE_PLACEHOLDER";
		// 飞机属性初始化
		newPropsAttr(PROPS_SHIP, ID_ship_1, "阿波罗号战舰", "战斗机:速度4攻", p,
				0);
		newPropsAttr(PROPS_SHIP, ID_ship_2, "雷电战舰", "直升机:c", p,
				1000);
		newPropsAttr(PROPS_SHIP, ID_ship_3, "拓荒者战舰", "运输机:fghg", p, 1500);
		newPropsAttr(PROPS_SHIP, ID_ship_4, "凯旋战舰", "鱼鹰:asi", p, 2000);
		newPropsAttr(PROPS_SHIP, ID_ship_5, "飓风战舰", "轰炸机:5j8", p, 2500);
		newPropsAttr(PROPS_SHIP, ID_ship_6, "尖峰战舰", "先锋战机:d", p, 3000);
		// 子弹属性初始化
		newPropsAttr(
				PROPS_WEAPON,
				ID_gun_1,
				"高能机关枪",
				"   <高能机关枪>\n特性：一把嵌入了奇异\n能量石的武器，杀伤力\n高，范围广。",
				p, 0);

		newPropsAttr(
				PROPS_WEAPON,
				ID_gun_2,
				"乙粒子武器",
				"   <乙粒子武器>\n特性：稀有粒子的作用\n下，让怪物的身驱更易\n损伤。",
				p, 500);

		newPropsAttr(
				PROPS_WEAPON,
				ID_gun_3,
				"袭击毁灭激光枪",
				"  <袭击毁灭激光枪>\n特性：能发出奇异光芒\n并拥有强劲的击穿能力。",
				p, 800);

		newPropsAttr(
				PROPS_WEAPON,
				ID_gun_4,
				"牵引光束",
				"    <牵引光束>\n特性：能快速损坏敌人\n的外表，使敌人受到的\n伤害大大增强。",
				p, 1000);
		newPropsAttr(
				PROPS_WEAPON,
				ID_gun_5,
				"A-12加侬炮",
				"   <A-12加侬炮>\n特性：加入了来自太空\n的催化元素，杀伤力有\n了很好的提高。 ",
				p, 1200);
		newPropsAttr(
				PROPS_WEAPON,
				ID_gun_6,
				"能量激光枪",
				"    <能量激光枪>\n特性：其高效的能量转\n换，杀伤力得到了空前\n提高，让敌人防不胜防。",
				p, 1500);
		// 道具属性初始化
		newPropsAttr(
				PROPS_ITEMS,
				ID_hp_small,
				"HP增益模块",
				"    <HP增益模块>\n效果：使战机瞬间恢复\n满HP状态。",
				"006", 100);

		newPropsAttr(
				PROPS_ITEMS,
				ID_hp_middle,
				"能量盾",
				"      <能量盾>\n效果：抵挡敌人100%的\n伤害。",
				"007", 100);

		newPropsAttr(
				PROPS_ITEMS,
				ID_hp_big,
				"火力升级",
				"    <火力升级>\n效果：武器攻击力提升\n为原来两倍。",
				"008", 100);

		newPropsAttr(
				PROPS_ITEMS,
				ID_mp_small,
				"僚机",
				"       <僚机>\n效果：呼唤两架突袭战\n机支援。",
				"009", 200);

		newPropsAttr(
				PROPS_ITEMS,
				ID_mp_middle,
				"炸弹",
				"       <炸弹>\n效果：使周围的敌人瞬\n间受到毁灭性打击。",
				"010", 200);
		
		// ID_mp_big is first registered as an item named lock at price 0.
		newPropsAttr(PROPS_ITEMS, ID_mp_big, "lock", "lock!", p, 0);
		// 计费属性初始化
		newPropsAttr(
				PROPS_PAY, ID_pay_1,
				"初级能量石",
				"",
				"001", 400);

		newPropsAttr(
				PROPS_PAY,ID_pay_2,
				"中级能量石",
				"",
				"002", 1000);

		newPropsAttr(
				PROPS_PAY,ID_pay_3,
				"高级能量石", "",
				 "003", 2000);
		
		// These calls re-register ID_mp_big as PROPS_PAY: the maps keep one entry per ID, with the
		// last call's values, while type_Id gains three more pairs, four for ID 33 in all.
		newPropsAttr(PROPS_PAY, ID_mp_big, "lock", "lock!", "", 0);
		
		newPropsAttr(PROPS_PAY, ID_mp_big, "lock", "lock!", "", 0);
		
		newPropsAttr(PROPS_PAY, ID_mp_big, "lock", "lock!", "", 0);
	}

	// 会重用的数组
	// 为每个元素赋值
	@SuppressWarnings("unchecked")
	private void newPropsAttr(int pType, int pID, String pName, String pIntro,
			 String buyCode, int pPrice) {
		// A new array is needed for each call, because type_Id stores the reference; reusing one
		// would make every entry show the last pair.
		typeIdEntry = new int[2];
		typeIdEntry[0] = pType;
		typeIdEntry[1] = pID;
		nameMap.put(pID, pName);
		priceMap.put(pID, pPrice);
		introMap.put(pID, pIntro);
		buyCodeMap.put(pID, buyCode);
		type_Id.add(typeIdEntry);
	}

	/**
	 * The getters return the live maps, so a caller's change alters the catalog for every Props
	 * built afterwards.
	 */
	public HashMap<Integer, Integer> getPrice() {
		return priceMap;
	}

	public HashMap<Integer, String> getIntro() {
		return introMap;
	}

	public HashMap<Integer, String> getBuyCode() {
		return buyCodeMap;
	} 

	public HashMap<Integer, String> getName() {
		return nameMap;
	}

	public List<int[]> getType_ID() {
		return type_Id;
	}

	/**
	 * Returns this same instance, not a shared singleton.
	 */
	public ShopHelper getInstance() {
		return this;
	}

}
