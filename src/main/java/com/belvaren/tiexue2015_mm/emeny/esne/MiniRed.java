/*
 * Defines the red Mini variant, built from the mini0 texture with type 14, 7 blood and collision
 * damage 60. Gun, hit box and shadow come from Mini.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MiniRed extends Mini {

	public MiniRed(float fromX, float fromY) {
		super(fromX, fromY, ((TextureRegion) MyGame.getInstance()
				.getmTextureLoader().emenyMap.get("mini0")).deepCopy());
		emenyType = 14;
		originalBlood=7;
		collisionHurt = 60;
		currentBlood = originalBlood;
	}

	Rectangle body = null;
}
