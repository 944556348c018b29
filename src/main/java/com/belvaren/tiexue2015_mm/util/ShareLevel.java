/*
 * Stores and reads an open flag for each of levels 1 to 6 as booleans in the SharedPreferences
 * file named System, under keys level1 to level6. getLevel falls back to a default when no value
 * is stored, and SetLevel commits a new value; both ignore any other level number.
 */
package com.belvaren.tiexue2015_mm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvaren.tiexue2015_mm.MyGame;

public class ShareLevel {
	//File Name
	private static final String Shared_System = "System";
	
	//Share name
	private static final String level1 = "level1";
	private static final String level2 = "level2";
	private static final String level3 = "level3";
	private static final String level4 = "level4";
	private static final String level5 = "level5";
	private static final String level6 = "level6";
	
	/**
	 * Level 1 defaults to open and levels 2 to 6 to closed; with MyGame.isTest set, every default
	 * becomes open, but a stored false still wins. Any other level returns false.
	 */
	public static Boolean getLevel(Context pContext,int pLevel){
		Boolean isOpen= false;
		switch (pLevel) {
		case 1:
			// Mode 0 is MODE_PRIVATE, so the file belongs to this app alone.
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level1, true);
			if(MyGame.isTest){
				isOpen = pContext.getSharedPreferences(Shared_System, 0)
				.getBoolean(level1, true);
			}				
			break;
		case 2:
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level2, false);
			if(MyGame.isTest){
				isOpen = pContext.getSharedPreferences(Shared_System, 0)
				.getBoolean(level2, true);
			}
			break;
		case 3:
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level3, false);
			if(MyGame.isTest){
				isOpen = pContext.getSharedPreferences(Shared_System, 0)
				.getBoolean(level3, true);
			}		
			break;
		case 4:
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level4, false);
			if(MyGame.isTest){
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level4, true);
			}	
			break;
		case 5:
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level5, false);
			if(MyGame.isTest){
				isOpen = pContext.getSharedPreferences(Shared_System, 0)
				.getBoolean(level5, true);
			}
			break;
		case 6:
			isOpen = pContext.getSharedPreferences(Shared_System, 0)
			.getBoolean(level6, false);
			if(MyGame.isTest){
				isOpen = pContext.getSharedPreferences(Shared_System, 0)
				.getBoolean(level6, true);
			}
			break;
		default:
			break;
		}
		return isOpen;
	}
	//store whether a level is open
	public static Boolean SetLevel(Context pContext,int pLevel,boolean open){
		// Returns false in every case, so the result tells nothing about the level's state or
		// whether the write succeeded.
		Boolean isOpen= false;
		SharedPreferences.Editor edit_level;
		switch (pLevel) {
		case 1:
			//write
			edit_level = pContext.getSharedPreferences(Shared_System, 0).edit();
			edit_level.putBoolean(level1, open);
			// commit writes to storage before returning, so the flag survives the app being
			// stopped right afterwards.
			edit_level.commit();
			
			break;
		case 2:
			//write
			edit_level = pContext.getSharedPreferences(Shared_System, 0).edit();
			edit_level.putBoolean(level2, open);
			edit_level.commit();
			break;
		case 3:
			//write
			edit_level = pContext.getSharedPreferences(Shared_System, 0).edit();
			edit_level.putBoolean(level3, open);
			edit_level.commit();
			break;
		case 4:
			//write
			edit_level = pContext.getSharedPreferences(Shared_System, 0).edit();
			edit_level.putBoolean(level4, open);
			edit_level.commit();
			break;
		case 5:
			//write
			edit_level = pContext.getSharedPreferences(Shared_System, 0).edit();
			edit_level.putBoolean(level5, open);
			edit_level.commit();
			break;
		case 6:
			//write
			edit_level = pContext.getSharedPreferences(Shared_System, 0).edit();
			edit_level.putBoolean(level6, open);
			edit_level.commit();
			break;
		// Level numbers outside 1 to 6 write nothing.
		default:
			break;
		}
		return isOpen;
	}
	
	
}
