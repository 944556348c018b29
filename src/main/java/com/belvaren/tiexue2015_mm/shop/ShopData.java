package com.belvaren.tiexue2015_mm.shop;

import java.util.List;

/*
 * 商店中的数据处理接口 分离Shop 和 数据操作
 */
public interface ShopData {
	// 商店初始加载就调用初始化 一次
	public void initOnce();

	// 返回商店中装备的飞机id 没有则返回-1
	public int getLoadShipID();

	// 返回商店中已装备的武器ID 返回包含ID的ArrayList 只包含类型为武器的id选项
	public List<Integer> getLoadWeaponsID();

	// 返回商店中已装备的道具ID 返回包含ID的ArrayList 只包含类型为道具的id选项
	public List<Integer> getLoadItemsID();

	// 返回某道具的持有数量
	public int getItemsAmount(int pID);
	//扣除某道具的持有数量
	public void cutItemsAmount(int pID);
	// 增加或扣除金币
	public void setGold(int pMount, boolean add);
	// 获得当前金币数
	public int getGold();
}
