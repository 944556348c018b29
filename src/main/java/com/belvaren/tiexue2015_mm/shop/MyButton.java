package com.belvaren.tiexue2015_mm.shop;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MyButton extends AnimatedSprite {
	private Sprite hit;
	private boolean pressed;

	public MyButton(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		
		// The overlay is centred on one tile. For example, a 100 px tile with a 60 px hit image
		// puts it at x = 20.
		TextureRegion hitTexture=MyGame.getInstance().getmTextureLoader().shopMap.get("hit").deepCopy();
		hit= new Sprite((pTextureRegion.getTileWidth()-hitTexture.getWidth())/2, (pTextureRegion.getTileHeight()-hitTexture.getHeight())/2,hitTexture );
		hit.setVisible(false);
		this.attachChild(hit);
		
	}

	
	/**
	 * The overlay follows the pressed flag on every frame, so callers only need to set the flag.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(pressed){
			hit.setVisible(true);
			
		}else{
			hit.setVisible(false);
			
		}
	}
	/**
	 * Shows the pressed overlay, then plays the given sound. A non-down touch clears the overlay
	 * again through setPressed(false).
	 */
	protected void hitToDo(Sound button){
		this.setPressed(true);
		button.play();
	}
	public  void setPressed(boolean pressed) {
		this.pressed = pressed;
	}
	
	
}
