package com.belvaren.action;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveByModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;

/**
 * Builds an emeny's flight path from the modifier number its level file gives. Every path starts
 * where move placed the emeny and moves it by relative steps, so the same modifier runs again
 * after reset. Each ends more than 2800 below its start, which puts any emeny starting below
 * y -600 past Constants.BOTTOMY (2200), where it is recovered.
 * <ul>
 * <li>1: straight down</li>
 * <li>2: down and to the right</li>
 * <li>3: down and to the left</li>
 * <li>4: zigzag down</li>
 * <li>5: down, a short stop, then down again</li>
 * </ul>
 * A missing or unknown number flies straight down.
 */
public class ModifierManager {
	private static final float FALL = 2800;
	private static final float TIME = 14;

	/**
	 * The paths are relative to where move placed the owner, so it is not kept.
	 */
	public ModifierManager(IEntity owner) {
	}

	public IEntityModifier getModifier(String modifierNum) {
		int num = 1;
		try {
			num = Integer.parseInt(modifierNum.trim());
		} catch (RuntimeException e) {
			// null or not a number: straight down
		}
		switch (num) {
		case 2:
			return new MoveByModifier(TIME, 600, FALL);
		case 3:
			return new MoveByModifier(TIME, -600, FALL);
		case 4:
			IEntityModifier[] steps = new IEntityModifier[8];
			for (int i = 0; i < steps.length; i++) {
				steps[i] = new MoveByModifier(TIME / 8, i % 2 == 0 ? 150 : -150,
						FALL / 8);
			}
			return new SequenceEntityModifier(steps);
		case 5:
			return new SequenceEntityModifier(new MoveByModifier(TIME / 4, 0,
					500), new DelayModifier(2), new MoveByModifier(TIME * 3 / 4,
					0, FALL - 500));
		default:
			return new MoveByModifier(TIME, 0, FALL);
		}
	}
}
