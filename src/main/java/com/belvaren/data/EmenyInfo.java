package com.belvaren.data;

/**
 * One emeny element of a level file: when it appears, what it is, its path, where it starts, what
 * it drops and its blood (0 keeps the object's own blood).
 */
public class EmenyInfo {
	private float tiggerTime;
	private int emenyType;
	private String modifierNum;
	private float x, y;
	private int prize;
	private int emenyBlood;

	public EmenyInfo(float tiggerTime, int emenyType, String modifierNum,
			float x, float y, int prize, int emenyBlood) {
		this.tiggerTime = tiggerTime;
		this.emenyType = emenyType;
		this.modifierNum = modifierNum;
		this.x = x;
		this.y = y;
		this.prize = prize;
		this.emenyBlood = emenyBlood;
	}

	public float getTiggerTime() {
		return tiggerTime;
	}

	public int getEmenyType() {
		return emenyType;
	}

	/**
	 * The modifier text as the level file has it.
	 */
	public String getModifierNum() {
		return modifierNum;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getPrize() {
		return prize;
	}

	public int getEmenyBlood() {
		return emenyBlood;
	}
}
