/*
 * Defines an animated enemy of type 19 with 10 blood and collision hurt 200, stepping its tiles
 * every 200 ms. It collides through one hidden rectangle, fires one EmenyGun2 besides the parent's
 * guns and shows the "wormShadow" tiles as its shadow.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Worm extends AnimatedEmeny {
	Rectangle body;
	public Worm(float pX, float pY) {
		super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap.get(
				"worm")).deepCopy());
		emenyType = 19;
		animate(200l);
		originalBlood = 10;
		collisionHurt = 200;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		body = new Rectangle(20, 20, 45, 90);
		body = new Rectangle(10, 10, 60, 100);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		attachChild(body);
		// Only the rectangle at (10, 10), 60 by 100, is attached and used as the collider.
		collider[0] = body;
	}
	
	@Override
	protected void initShoot() {
		super.initShoot();
		Gun gun1 = new EmenyGun2(this);
		gun1.setFire(true);
		gunList.add((EmenyGun) gun1);
	}

	@Override
	protected void initShadow() {
		// Shadow is parked at (-20000, -20000), hidden and skipped by updates.
		shadow = new AnimatedSprite(-20000,-20000, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().emenyShadowMap.get("wormShadow"))
				.deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}
}
