/*
 * Numeric scene identifiers plus two callbacks, Back and Into, through which scenes request a
 * switch to another scene; Into also carries an int array of level data.
 */
package com.belvaren.tiexue2015_mm.util;

public interface SceneCallBack {
	public static final int SCENE_HOME=0;
	public static final int SCENE_GAME=1;
	public static final int SCENE_TOPPOINT=2;
	public static final int SCENE_SETTING=3;
	public static final int SCENE_HELP=4;
	
	public static final int SCENE_EXIT=7;
	
	public static final int SCENE_SHOP=6;
	
	public static final int SCENE_LOADING=10;
	public static final int SCENE_STORY=12;
	public static final int SCENE_START=13;
	public static final int SCENE_GUIDE=14;
	public void Back(int pScene);
	public void Into(int pScene, int[] pLevel);
}
