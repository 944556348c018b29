/*
 * Defines a large animated fly with 4 blood and collision damage 30 that animates at 100 ms per
 * frame and fires one always-on EmenyGun3. It uses a single wide, short hit rectangle and an
 * animated shadow that starts hidden and off-screen.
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
 * 大苍蝇怪.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Fly.java
 */
public class Fly extends AnimatedEmeny {
	Rectangle body = null;

	public Fly(float fromX, float fromY) {
		super(
				fromX,
				fromY,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap
						.get("fly")).deepCopy());
		emenyType = 21;
		animate(100);
		// collisionHurt is the damage dealt on contact, set here alongside blood.
		collisionHurt = 30;
		originalBlood = 4;
		currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box is inset 2 px and is 53 wide by 32 tall, matching the fly's flat shape.
		body = new Rectangle(2, 2, 53, 32);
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
	protected void initShadow() {
		// The shadow comes from the flyShadow region and is kept off-screen, hidden and not
		// updated until other code shows it.
		shadow = new AnimatedSprite(
				-20000,
				-20000,
				((TiledTextureRegion) MyGame.getInstance().getmTextureLoader().emenyShadowMap
						.get("flyShadow")).deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}

}
