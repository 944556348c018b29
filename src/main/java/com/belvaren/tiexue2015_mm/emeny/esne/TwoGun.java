/*
 * Defines a non-animated enemy of type 25 with 3 blood and collision hurt 40, using its own copy
 * of the "twoGun" image and "twoGunShadow" for its shadow. Its hit area is one hidden rectangle,
 * and it adds one EmenyGun4 to the parent's guns.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.Emeny;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun4;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TwoGun extends Emeny {
	Rectangle body;
	public TwoGun(float fromX, float fromY) {
		super(fromX, fromY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
				.get("twoGun")).deepCopy());
		emenyType = 25;
		originalBlood = 3;
		collisionHurt = 40;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// Inset 1 pixel from the local origin and 56 by 44; invisible and not updated, used only
		// for collision.
		body = new Rectangle(1, 1, 56, 44);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		attachChild(body);
		collider[0] = body;
	}
	
	@Override
	protected void initShoot() {
		super.initShoot();
		Gun gun1 = new EmenyGun4(this);
		// Firing is switched on before the gun joins gunList.
		gun1.setFire(true);
		gunList.add((EmenyGun) gun1);
	}

	@Override
	protected void initShadow() {
		shadow = new Sprite(-20000,-20000, ((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
				.get("twoGunShadow")).deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}
}
