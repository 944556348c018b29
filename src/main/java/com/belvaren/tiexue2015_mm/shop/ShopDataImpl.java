/*
 * Implements ShopData over SharedPreferences. Equipped flags live in the equip file and holdings
 * in the amount file, each keyed by that name plus an ID; gold and load counts go through
 * ShopHelper's static methods. initOnce seeds a first-run loadout guarded by a stored flag. The
 * getLoad methods scan ShopHelper's ID arrays and report the entries flagged as equipped.
 */
package com.belvaren.tiexue2015_mm.shop;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvaren.tiexue2015_mm.MyGame;

import java.util.ArrayList;
import java.util.List;

/*
 * 商店数据处理实现，数据存储在SharedPreferences中
 */
public class ShopDataImpl implements ShopData {
	// 商店初始加载就调用初始化
	@Override
	public void initOnce() {
		if (!ShopHelper.getInitOnce()) {
			System.out.println("getInitOnce...........");
			SharedPreferences.Editor edit1 = MyGame
					.getInstance()
					.getSharedPreferences(ShopHelper.EQUIP,
							Context.MODE_PRIVATE).edit();
			edit1.putBoolean(ShopHelper.EQUIP + ShopHelper.shipID[0], true);
			edit1.putBoolean(ShopHelper.EQUIP + ShopHelper.weaponsID[0], true);
			SharedPreferences.Editor edit2 = MyGame
					.getInstance()
					.getSharedPreferences(ShopHelper.AMOUNT,
							Context.MODE_PRIVATE).edit();
			edit2.putInt(ShopHelper.AMOUNT + ShopHelper.shipID[0], 1);
			edit2.putInt(ShopHelper.AMOUNT + ShopHelper.weaponsID[0], 1);
			
			// default items
			for(int i = 0;i<ShopHelper.itemsID.length-1;i++){
				// The loop stops before the last itemsID entry, ID_mp_big, so five items are
				// equipped: ID_mp_middle gets 1 and each of the other four gets 2.
				edit1.putBoolean(ShopHelper.EQUIP+ShopHelper.itemsID[i], true);
				if (ShopHelper.itemsID[i] == ShopHelper.ID_mp_middle) {
					edit2.putInt(ShopHelper.AMOUNT+ShopHelper.itemsID[i],1);
				}
				else {
					edit2.putInt(ShopHelper.AMOUNT+ShopHelper.itemsID[i],2);
				}
				// This runs on each loop pass, so the items load count rises by 5, from 0 to 5 on
				// a fresh install.
				ShopHelper.setLoadNum(ShopHelper.PROPS_ITEMS, true);
			}
         
			// Nothing is saved until these commits, and the once flag is written only after them.
			edit1.commit();
			edit2.commit();
			// 标识默认加载 1武器
			ShopHelper.setLoadNum(ShopHelper.PROPS_WEAPON, true);
			// 标识加载一次
			ShopHelper.setInitOnce();
		}
	}

	@Override
	public int getLoadShipID() {
		// Each ship ID is checked, and when several are flagged the last one in shipID order wins;
		// -1 means none is.
		int equipID = -1;
		// 对应ShopHelper中设置的ShipID
		int[] id = ShopHelper.shipID;
		if (id != null) {
			for (int i = 0; i < id.length; i++) {
				boolean equip = MyGame
						.getInstance()
						.getSharedPreferences(ShopHelper.EQUIP,
								Context.MODE_PRIVATE)
						.getBoolean(ShopHelper.EQUIP + id[i], false);
				if (equip) {
					equipID = id[i];
				}
			}
			return equipID;
		}
		return equipID;
	}

	@Override
	public List<Integer> getLoadWeaponsID() {
		// 对武器处理
		List<Integer> equipID = new ArrayList<Integer>();
		int[] id = ShopHelper.weaponsID;
		if (id != null) {
			for (int i = 0; i < id.length; i++) {
				boolean equip = MyGame
						.getInstance()
						.getSharedPreferences(ShopHelper.EQUIP,
								Context.MODE_PRIVATE)
						.getBoolean(ShopHelper.EQUIP + id[i], false);
				if (equip) {
					equipID.add(id[i]);
				}
			}
			return equipID;
		}
		return equipID;
	}

	@Override
	public List<Integer> getLoadItemsID() {
		List<Integer> equipID = new ArrayList<Integer>();
		// 对道具处理
		int[] id = ShopHelper.itemsID;
		if (id != null) {
			// Like initOnce, the scan skips the last itemsID entry, so ID_mp_big is never
			// returned.
			for (int i = 0; i < id.length-1; i++) {
				boolean equip = MyGame
						.getInstance()
						.getSharedPreferences(ShopHelper.EQUIP,
								Context.MODE_PRIVATE)
						.getBoolean(ShopHelper.EQUIP + id[i], false);
				if (equip) {
					equipID.add(id[i]);
				}
			}
		}
		System.out.println("shopDataImpl  89..  id.length --  "+equipID.size());
		return equipID;
	}

	@Override
	public int getItemsAmount(int ID) {
		return MyGame
				.getInstance()
				.getSharedPreferences(ShopHelper.AMOUNT, Context.MODE_PRIVATE)
				.getInt(ShopHelper.AMOUNT + ID, 0);
	}
	@Override
	public void cutItemsAmount(int ID) {
		SharedPreferences.Editor edit = MyGame
				.getInstance()
				.getSharedPreferences(ShopHelper.AMOUNT, Context.MODE_PRIVATE)
				.edit();
		// Subtracts one with no floor, so a count of 0 is stored as -1.
		edit.putInt(ShopHelper.AMOUNT+ID, getItemsAmount(ID)-1);
		edit.commit();
	}

	@Override
	public void setGold(int pMount, boolean add) {
		ShopHelper.setGold(pMount, add);
	}

	@Override
	public int getGold() {
		return ShopHelper.getGold();
	}
}
