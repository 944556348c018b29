/*
 * Defines a tall animated enemy with 70 blood and collision damage 100 that animates at 100 ms per
 * frame and fires one EmenyGun3. Its one hit rectangle covers a tall band below the top edge.
 * Resetting also restores the scene zoom, on top of the base reset.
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

public class LongEar extends AnimatedEmeny {
	Rectangle body = null;

	public LongEar(float fromX, float fromY) {
		super(
				fromX,
				fromY,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
						.get("longEar")).deepCopy());
		emenyType = 22;
		animate(100);
		collisionHurt = 100;
		originalBlood = 70;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box starts 28 px below the top and is 84 wide by 180 tall, so the top 28 px of
		// the sprite register no hits.
		body = new Rectangle(2, 28, 84, 180);
		body.setVisible(false);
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
	public void resetStatu() {
		super.resetStatu();
		// Runs after the base reset and sets the zoom through the game scene, not the camera,
		// back to the 0.7 the level plays at.
		MyGame.getInstance().getGameScene().setZoom(0.7f);
	}

	@Override
	protected void initShadow() {
		// The shadow comes from the longEarShadow region and starts off-screen, hidden and not
		// updated.
		shadow = new AnimatedSprite(
				-20000,
				-20000,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
						.get("longEarShadow")).deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}

}
