/*
 * Defines a Mini enemy of type 15 drawn with its own copy of the "mini1" texture, starting at 2
 * blood and dealing collision hurt 65.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MiniYellow extends Mini {
	Rectangle body;
	public MiniYellow(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
				.get("mini1")).deepCopy());
		emenyType=15;
		originalBlood = 2;
		collisionHurt = 65;
		currentBlood = originalBlood;
	}
}
