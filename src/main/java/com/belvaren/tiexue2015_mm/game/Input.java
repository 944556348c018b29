/*
 * Holds the latest touch position and press state in static fields shared across the game.
 * onSetInput clamps the raw y to a band picked by the camera zoom and hands it to SetInput.
 * SetInput centres x on the role by subtracting half its width, and lifts y by 120 divided by the
 * zoom. reset restores a released state at a fixed spot.
 */
package com.belvaren.tiexue2015_mm.game;

import com.belvaren.tiexue2015_mm.MyGame;

public class Input {

	public static float xPos;
	public static float yPos;
	public static boolean isDown;
	
	/**
	 * The game scene and its role must exist here, because x is shifted by half the role's width.
	 * With zoom 0.8 the y shift is 120 / 0.8 = 150.
	 */
	public static void SetInput(boolean isDown, float xPos, float yPos) {
		Input.isDown = isDown;
		xPos -= MyGame.getInstance().getGameScene().getRole().getWidth()/2;
		Input.xPos = xPos;
		Input.yPos = yPos - 120/MyGame.getInstance().mCamera.getZoomFactor();
	}
	
	// Clamps the touch y position to a range that depends on the camera zoom
	public static void onSetInput(float x, float y) {
		// Zoom times ten is truncated, so a zoom of 0.85 selects case 8. Zooms below 0.6 or from
		// 1.1 upward reach the default branch and are not clamped.
		int indexZoom = (int) (MyGame.getInstance().mCamera.getZoomFactor()*10);
		switch (indexZoom) {
		case 6:
			if(y <= -60) {
				SetInput(true, x, -60);
			} else if(y > -60 && y <= 1035) {
				SetInput(true, x, y);
			} else {
				SetInput(true, x, 1035);
			}
			break;
		case 7:
			if(y <= 0) {
				SetInput(true, x, 0);
			} else if(y > 0 && y <= 930) {
				SetInput(true, x, y);
			} else {
				SetInput(true, x, 930);
			}
			break;
		case 8:
			if(y <= 50) { // 上部
				SetInput(true, x, 50);
			} else if(y > 50 && y <= 845) { // 中部
				SetInput(true, x, y);
			} else { // 底部
				SetInput(true, x, 845);
			}
			break;
		case 9:
			if (y <= 90) {
				SetInput(true, x, 90);
			} else if (y > 90 && y <= 780) {
				SetInput(true, x, y);
			} else {
				SetInput(true, x, 780);
			}
			break;
		// Example: at zoom 1.0 a touch at y = 20 is raised to 100, and SetInput then stores 100 -
		// 120 = -20.
		case 10:
			if(y <= 100) { // 上部
				SetInput(true, x, 100);
			} else if(y > 100 && y <= 750) { // 中部
				SetInput(true, x, y);
			} else { // 底部
				SetInput(true, x, 750);
			}
			break;
		default:
				SetInput(true, x, y);
			break;
		}
	}
	
	/**
	 * Marks the touch as released so isDown reads false until the next onSetInput.
	 */
	public static void reset() {
		isDown = false; 
		Input.xPos = 220;
		Input.yPos = 1000;
	}


}
