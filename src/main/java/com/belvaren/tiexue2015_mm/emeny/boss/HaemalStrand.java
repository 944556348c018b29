package com.belvaren.tiexue2015_mm.emeny.boss;

import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * @description_en The counter. Boss has it.
 */
public class HaemalStrand extends Rectangle {

	private Boss boss;

	/**
	 * The original width.
	 */
	private float originalWidth;

	/**
	 * Constructor.
	 * 
	 * @param pX
	 *            The position X.
	 * @param pY
	 *            The position Y.
	 * @param pWidth
	 *            The width.
	 * @param pHeight
	 *            The height.
	 * @param boss
	 *            This belongs to the boss.
	 */
	public HaemalStrand(float pX, float pY, float pWidth, float pHeight,
			Boss boss) {
		super(pX, pY, pWidth, pHeight);

		// The bar attaches itself to the boss, so callers do not attach it again.
		boss.attachChild(this);
		this.boss = boss;
		this.originalWidth = pWidth;

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// The width follows the remaining blood on each update. A 400 px bar at 1000 of 4000 blood
		// is 100 px wide.
		this.setWidth((this.boss.getBlood() * originalWidth / boss
				.getOriginalBlood()));

	}

}
