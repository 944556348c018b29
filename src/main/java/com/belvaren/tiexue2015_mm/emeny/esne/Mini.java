/*
 * Provides the shared base for the coloured Mini enemies: the subclass passes the texture region
 * in, and this class adds one always-on EmenyGun2, a single 65 by 50 hit rectangle and a hidden
 * miniShadow sprite. Type, blood and any collision damage are left to the subclasses.
 */
package com.belvaren.tiexue2015_mm.emeny.esne;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.Emeny;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * 小怪.
 * 
 * @package com.belvaren.tiexue2015_mm.emeny.esne
 * @file Mini.java
 */
public class Mini extends Emeny {
	/**
	 * This constructor sets no type or blood; subclasses assign both after it returns.
	 */
	public Mini(float fromX, float fromY, TextureRegion textureRegion) {
		super(fromX, fromY, textureRegion);
	}

	Rectangle body = null;

	@Override
	protected void initCollision() {
		collider = new Shape[1];
		// The hit box is inset 5 px and is 65 wide by 50 tall.
		body = new Rectangle(5, 5, 65, 50);
		body.setVisible(false);
		body.setIgnoreUpdate(true);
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
		// The shadow is a static sprite from miniShadow, placed off-screen, hidden and not updated
		// until shown.
		shadow = new Sprite(
				-20000,
				-20000,
				((TextureRegion) MyGame
						.getInstance()
						.getmTextureLoader().emenyShadowMap.get("miniShadow"))
						.deepCopy());
		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);
	}
}
