/*
 * Defines an animated long-legged enemy with only 4 blood but collision damage 70 that animates at
 * 100 ms per frame. It fires one EmenyGun2, has one hit rectangle, and keeps a shadow that is
 * rotated half a turn and starts hidden.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class LongLeg extends AnimatedEmeny {
	Rectangle body = null;

	public LongLeg(float fromX, float fromY) {
		super(
				fromX,
				fromY,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
						.get("longLeg")).deepCopy());
		emenyType = 23;
		animate(100);
		// Contact damage is high relative to its 4 blood.
		collisionHurt = 70;
		originalBlood = 4;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box is inset 3 px and is 80 wide by 85 tall.
		body = new Rectangle(3, 3, 80, 85);
		body.setVisible(false);
		this.attachChild(body);
		collider[0] = body;
	}

	@Override
	protected void initShoot() {
		super.initShoot();
		EmenyGun gun = new EmenyGun2(this);
		gun.setFire(true);
		gunList.add(gun);
	}

	@Override
	protected void initShadow() {
		shadow = new AnimatedSprite(
				-20000,
				-20000,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
						.get("longLegShadow")).deepCopy());
		// The shadow is turned 180 degrees, unlike the other shadows in these enemies.
		shadow.setRotation(180);
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}

}
