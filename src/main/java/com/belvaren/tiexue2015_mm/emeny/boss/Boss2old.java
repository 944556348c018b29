/*
 * A boss enemy with 1000 blood whose hit area is five rectangles: a central main box with an inner
 * and an outer box mirrored on each side.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.emeny.Emeny;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Boss2old extends Emeny {
	
	Rectangle body_main;
	Rectangle body_left;
	Rectangle body_right;
	Rectangle body_left_s;
	Rectangle body_right_s;
	IEntityModifier modifer;

	public Boss2old(float fromX, float fromY, TextureRegion textureRegion) {
		super(fromX, fromY, textureRegion);
		originalBlood = 1000;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		// collider lists the five boxes from left to right, and each is attached so it moves with
		// the sprite.
		this.collider = new Shape[5];
		body_left_s = new Rectangle(7,227,31,74);
		body_left = new Rectangle(44,150,30,120);
		body_main = new Rectangle(90,93,102,195);
		body_right =new Rectangle(214,150,30,120);
		body_right_s = new Rectangle(251,227,31,74);
		attachChild(body_left_s);
		attachChild(body_left);
		attachChild(body_main);
		attachChild(body_right);
		attachChild(body_right_s);
		collider[0] = body_left_s;
		collider[1] = body_left;
		collider[2] = body_main;
		collider[3] = body_right;
		collider[4] = body_right_s;
	}
	

}
