/*
 * Holds game-wide values in static fields: a shake time, offscreen point and bound coordinates,
 * camera size, speed, zoom and x bounds, and two status flags.
 */
package com.belvaren.tiexue2015_mm.util;

public class Constants {
	public static final int SHAKE_TIME = 35;

	/**
	 * The two status flags are not final, so any code can change them at run time and every reader
	 * sees the new value.
	 */
	public static boolean MUSIC_STATUS = false;

	public static boolean SHAKE_STATUS = true;

	/** Side Exit Point */
	public static final float EXITX = 20000, EXITY = 20000;

	/** Side Gate Point */
	public static final float GATEX = -20000, GATEY = -20000;

	/** Boss Exit Point */
	public static final float TOPY = -1400, BOTTOMY = 2200, LEFTX = -1980,
			RIGHTX = 1980;

	/** Bullet Exit Point */
	public static final float BULLETTOPY = -300, BULLETBOTTOMY = 1000,
			BULLETLEFTX = -300, BULLETRIGHTX = 780;

	// Scene size
	public static final float CAMERA_WIDTH = 480, CAMERA_HEIGHT = 800;

	public static final float CAMERA_MAXVELOCITYX = 70;
	public static final float CAMERA_MINZOOM = 0.3f, CAMERA_MAXZOOM = 1f;
	public static final float CAMERA_MAXVELOCITYY = 0;
	public static final float CAMERA_BOUNDMAX_X = 580, CAMERA_BOUNDMIN_X = -80;
}
