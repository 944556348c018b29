package com.belvaren.tiexue2015_mm.decorate;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A scenery sprite, drawn at double scale, that scrolls down by its speed each frame and wraps
 * back to the top. A darkened 1.8-scale shadow, sharing the same texture region, trails it at
 * offset (50, 80). Both stay hidden and frozen until setReady. The shadow is not a child, so it
 * appears only after attShadow adds it to a scene.
 */
public class Decorate extends Sprite {

	private int speed;
	private Sprite shadow;

	public Decorate(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);

		setSpeed(300);

		setIgnoreUpdate(true);

		setVisible(false);
		setScale(2);
		
		shadow = new Sprite(50, 80, pTextureRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				
				super.onManagedUpdate(pSecondsElapsed);
				
				// Tracks the decoration each frame, but only once setReady has enabled the
				// shadow's updates.
				setPosition(Decorate.this.getX()+ 50, Decorate.this.getY()+ 80);
				
				
			}
		};

		shadow.setColor(0.09f, 0.09f, 0.09f);
		shadow.setScale(1.8f);

		shadow.setIgnoreUpdate(true);
		shadow.setVisible(false);

	}

	public void attShadow(Scene scene) {
		scene.attachChild(shadow);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		setPosition(getX(), getY() + speed * pSecondsElapsed);

		if (getY() >= 2000) {
			// Once y reaches 2000, the sprite jumps to -1000 and keeps its x.
			setPosition(getX(), -1000);
		}

	}

	public void setSpeed(int speed) {
		// Stored 100 above the requested value, so the constructor's 300 gives 400 units per
		// second.
		this.speed = speed + 100;

	}

	public void setReady(float x, float y) {
		setPosition(x, y);

		setVisible(true);
		setIgnoreUpdate(false);
		shadow.setIgnoreUpdate(false);
		shadow.setVisible(true);

	}

	public Sprite getShadow() {
		return shadow;
	}

}
