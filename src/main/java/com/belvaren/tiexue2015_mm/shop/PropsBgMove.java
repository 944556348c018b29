/*
 * Scrolls a background strip up 2 pixels per frame, so its speed depends on frame rate. Once y
 * passes above -115 it wraps to 745, and x is always forced to the shared static PropsBgX.
 */
package com.belvaren.tiexue2015_mm.shop;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class PropsBgMove extends Sprite {

	public PropsBgMove(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// 上边界
	private int Ytop = -115;
	// 下边界
	private int Ybottom = 745;

	// 每条纸片左边界坐标
	public static int PropsBgX = 15;

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// 从最下端开始向上移动
		if (getY() < Ytop) {
			setPosition(PropsBgX, Ybottom);
		} else {
			setPosition(PropsBgX, getY() - 2);
		}
	}
}
