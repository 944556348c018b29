/*
 * Defines a small animated enemy that starts with 2 blood and plays its tiled texture at 100 ms
 * per frame. It customises the base enemy through three init hooks: one inset hit rectangle, one
 * always-firing EmenyGun3, and an animated shadow that stays hidden until shown.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun3;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * 小球怪.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Ball.java
 */
public class Ball extends AnimatedEmeny {
	Rectangle body = null;

	/**
	 * The loader's region is deep-copied, so this instance's current tile is not tied to other
	 * users of the same map entry.
	 */
	public Ball(float fromX, float fromY) {
		super(
				fromX,
				fromY,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
						.get("ball")).deepCopy());
		emenyType = 11;
		animate(100);
		// originalBlood is the full-health value and currentBlood starts equal to it.
		originalBlood=2;
		currentBlood=originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box is inset 5 px from the sprite's top-left corner and is 55 px square. As a
		// child it moves with the enemy. Being hidden and skipped by updates, it serves only as
		// collider[0].
		body = new Rectangle(5, 5, 55, 55);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		this.attachChild(body);
		collider[0] = body;

	}

	@Override
	protected void initShoot() {
		super.initShoot();
		EmenyGun gun = new EmenyGun3(this);
		gun.setFire(true);
		gunList.add(gun);
	}

	@Override
	protected void initShadow() {
		// The shadow is created off-screen at -20000 and is hidden and excluded from updates, so
		// it neither draws nor animates until other code shows it.
		shadow = new AnimatedSprite(
				-20000,
				-20000,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
						.get("ballShadow")).deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}

}
