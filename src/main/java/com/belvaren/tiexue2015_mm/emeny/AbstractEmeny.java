/*
 * Base for single-texture enemy sprites: passes position and texture to Sprite and requires
 * subclasses to supply initCollision and initMove.
 */
package com.belvaren.tiexue2015_mm.emeny;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class AbstractEmeny extends Sprite {
	abstract protected void initCollision();

	abstract protected void initMove();

	public AbstractEmeny(final float pX, final float pY,
			final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
