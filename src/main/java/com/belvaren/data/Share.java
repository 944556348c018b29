package com.belvaren.data;

import android.content.Context;

/**
 * Stores the new-game flag and the current level in the private preferences file "System", the
 * file ShareLevel keeps its unlock flags in; mode 0 is Context.MODE_PRIVATE.
 */
public class Share {
	//File Name
	private static final String Shared_System = "System";

	//Share name
	private static final String isNewGame = "isNewGame";
	private static final String currentLevel = "currentLevel";

	/**
	 * True once a new game has been started; false on a fresh install.
	 */
	public static boolean getIsNewGame(Context pContext) {
		return pContext.getSharedPreferences(Shared_System, 0).getBoolean(
				isNewGame, false);
	}

	public static void startNewGame(Context pContext) {
		pContext.getSharedPreferences(Shared_System, 0).edit()
				.putBoolean(isNewGame, true).commit();
	}

	/**
	 * The level reached so far; 1 until one is stored.
	 */
	public static int getCurrentLevel(Context pContext) {
		return pContext.getSharedPreferences(Shared_System, 0).getInt(
				currentLevel, 1);
	}

	public static void setCurrentLevel(Context pContext, int pLevel) {
		pContext.getSharedPreferences(Shared_System, 0).edit()
				.putInt(currentLevel, pLevel).commit();
	}
}
