/*
 * Defines an animated enemy of type 24 with 150 blood, one hidden 120 by 200 rectangle as its hit
 * area and the "ballShadow" tiles as its shadow. It adds one EmenyGun2 to the parent's guns and
 * replaces the parent's explosion with explosion 1 from the game controller.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class RedBody extends AnimatedEmeny {
	Rectangle body;
	public RedBody(float pX, float pY) {
		super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
				.get("redBody")).deepCopy());
		emenyType = 24;
		originalBlood = 150;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		body = new Rectangle(20, 0, 120, 200);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
		attachChild(body);
		collider[0] = body;
	}
	
	@Override
	public void makeExplode() {
		IExplodeAble explode = MyGame.getInstance().getGameScene()
				.getGameControler().getExplode(1);
		// getExplode may give null, and then nothing is shown; otherwise the explosion is moved to
		// this enemy's position and queued in the scene's explode vector.
		if (explode != null) {
			explode.move(getX(), getY());
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}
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
		shadow = new AnimatedSprite(-20000,-20000, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
				.get("ballShadow")).deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}
}
