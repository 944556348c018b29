/*
 * Wraps one AnimatedSprite that shows a single digit as the tile index of its tiled region; update
 * picks the tile, and the other methods forward to the sprite.
 */
package com.belvaren.tiexue2015_mm.util;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NumUtil {
	private AnimatedSprite num;

	public NumUtil(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		init(pX, pY, pTiledTextureRegion);
	}

	private void init(float x, float y, TiledTextureRegion pTiledTextureRegion) {
		// Each sprite gets its own deep copy because the current tile index is kept on the region;
		// sharing one region would make every digit show the same tile.
		num = new AnimatedSprite(x, y, pTiledTextureRegion.deepCopy());
		num.setCurrentTileIndex(0);
	}

	public void update(int value) {
		num.setCurrentTileIndex(value);
	}

	public void attachToEntity(IEntity pEntity) {
		pEntity.attachChild(num);
	}

	public void setVisible(boolean pVisible) {
		num.setVisible(pVisible);
	}

	public void detachFromEntity(IEntity pEntity) {
		pEntity.detachChild(num);
	}

	public float getX() {
		return num.getX();
	}

	public float getY() {
		return num.getY();
	}

	public void setPosition(float pX, float pY) {
		num.setPosition(pX, pY);
	}

	public float getWidth() {
		return num.getWidth();
	}

	public float getHeight() {
		return num.getHeight();
	}

	public boolean hasParent() {
		return num.getParent() != null;
	}

	public IEntity getParent() {
		return num.getParent();
	}
}
