/*
 * Defines an animated box enemy with 50 blood that animates at 100 ms per frame and fires one
 * always-on EmenyGun3. It uses a single inset hit rectangle and overrides no shadow hook of its
 * own.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun3;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Box extends AnimatedEmeny {
	Rectangle body = null;

	public Box(float fromX, float fromY) {
		super(fromX, fromY, ((TiledTextureRegion) MyGame.getInstance()
				.getmTextureLoader().emenyMap.get("box"))
				.deepCopy());
		emenyType = 28;
		animate(100);
		this.originalBlood = 50;
		this.currentBlood = originalBlood;
	}

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box is 55 px square, inset 5 px and attached as a child so it tracks the box. It
		// is invisible and skipped by updates, and exists only as the collision shape in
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

}
