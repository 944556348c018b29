package com.belvaren.equipment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the shop's equipment to the game: the equipped ship as the role number GameControler.getRole
 * switches on, and the equipped weapons as the gun codes 1 to 6 it switches on.
 */
public class ShopTransfer {
	private int role;
	private List<Integer> gunList = new ArrayList<Integer>();

	public int getRole() {
		return role;
	}

	/**
	 * Shop ship ids become the role the shop pictures them with (Ship.matchID): ship 1 flies role 5,
	 * ship 5 role 6, ship 6 role 7; ships 2 to 4 keep their number.
	 */
	public void setRole(int role) {
		switch (role) {
		case 1:
			this.role = 5;
			break;
		case 5:
			this.role = 6;
			break;
		case 6:
			this.role = 7;
			break;
		default:
			this.role = role;
		}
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
