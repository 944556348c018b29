/*
 * Defines the blue Mini variant, built from the mini2 texture with type 16 and 3 blood. It keeps
 * Mini's gun, hit box, shadow and inherited collision damage.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MiniBlue extends Mini {

	public MiniBlue(float fromX, float fromY) {
		super(fromX, fromY, ((TextureRegion) MyGame.getInstance()
				.getmTextureLoader().emenyMap.get("mini2")).deepCopy());
		emenyType = 16;
		originalBlood=3;
		currentBlood=originalBlood;
	}

	Rectangle body = null;
	
}
