/*
 * Defines an animated enemy of type 18 with 20 blood and collision hurt 150, stepping its tiles
 * every 200 ms. It is hit through four hidden child shapes listed in collider and fires one extra
 * EmenyGun2. Its shadow uses the "octopusShadow" tiles. Both move and resetStatu set the game
 * scene zoom to 0.7 after the parent's own handling.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Octopus extends AnimatedEmeny {
	Rectangle body1;
	Rectangle body2;
	Line body3;
	Line body4;
	public Octopus(float pX, float pY) {
		super(pX, pY, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
				.get("octopus")).deepCopy());
		emenyType = 18;
		animate(200l);
		collisionHurt = 150;
		originalBlood = 20;
		// currentBlood is copied from originalBlood, so originalBlood must be set first.
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		// The collider holds two rectangles and two 5-wide vertical lines at x 60 and x 90,
		// spanning y 15 to 150, all in the enemy's local coordinates. They stay invisible and skip
		// updates, so they serve only as collision tests.
		collider = new Shape[4];
		body1 = new Rectangle(20, 70, 110, 40);
		body2 = new Rectangle(40, 15, 70, 100);
		body3 = new Line(60, 15, 60, 150,5);
		body4 = new Line(90, 15, 90, 150,5);
		body1.setVisible(false);
		body2.setVisible(false);
		body3.setVisible(false);
		body4.setVisible(false);
		body1.setIgnoreUpdate(true);
		body2.setIgnoreUpdate(true);
		body3.setIgnoreUpdate(true);
		body4.setIgnoreUpdate(true);
		attachChild(body1);
		attachChild(body2);
		attachChild(body3);
		attachChild(body4);
		collider[0] = body1;
		collider[1] = body2;
		collider[2] = body3;
		collider[3] = body4;
	}
	
	/**
	 * Zooms the game scene out to 0.7 while this enemy is moving in. resetStatu leaves it at 0.7,
	 * the zoom the level plays at.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		super.move(x, y, modifierNum, prize);
		MyGame.getInstance().getGameScene().setZoom(0.7f);
	}

	/**
	 * Restores the level's scene zoom of 0.7.
	 */
	@Override
	public void resetStatu() {
		super.resetStatu();
		MyGame.getInstance().getGameScene().setZoom(0.7f);
	}

	@Override
	protected void initShoot() {
		super.initShoot();
		// Added after super.initShoot() so it joins the parent's guns; the cast requires an
		// EmenyGun.
		Gun gun1 = new EmenyGun2(this);
		gun1.setFire(true);
		gunList.add((EmenyGun) gun1);
	}

	@Override
	protected void initShadow() {
		shadow = new AnimatedSprite(-20000,-20000, ((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
				.get("octopusShadow")).deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}
}
