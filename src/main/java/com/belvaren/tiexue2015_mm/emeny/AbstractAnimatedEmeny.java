/*
 * Base for animated enemy sprites: passes position and tiled texture to AnimatedSprite and
 * requires subclasses to supply initCollision and initMove; Statu lists READY, ALIVE and DEATH.
 */
package com.belvaren.tiexue2015_mm.emeny;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class AbstractAnimatedEmeny extends AnimatedSprite {

	public AbstractAnimatedEmeny(float pX, float pY,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public enum Statu {
		READY, ALIVE, DEATH;
	}

	protected abstract void initCollision();

	protected abstract void initMove();
}
