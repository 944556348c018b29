package com.belvaren.equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the shop's equipment to the game: the equipped ship id, which GameControler.getRole
 * switches on, and the equipped weapons as the gun codes 1 to 6 it switches on.
 */
public class ShopTransfer {
	private int role;
	private List<Integer> gunList = new ArrayList<Integer>();

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public List<Integer> getGunList() {
		return gunList;
	}

	/**
	 * Shop weapon ids 11 to 16 (ShopHelper.ID_gun_1 to ID_gun_6) become gun codes 1 to 6.
	 */
	public void setGun(List<Integer> weaponsID) {
		gunList.clear();
		for (int i = 0; i < weaponsID.size(); i++) {
			gunList.add(weaponsID.get(i) - 10);
		}
	}
}
