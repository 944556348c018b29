/*
 * Shows an arrow sprite that slides back and forth while it is active and, when tapped, hands
 * control to the shop's right arrow. work() turns it on: it sets shop.nextShow to true, shows tile
 * 1, starts the slide loop and registers the sprite as a touch area on shop.childScene. stopWork()
 * and stopAndBack() undo all of this, and differ only in the nextShow value they leave behind.
 */
package com.belvaren.tiexue2015_mm.shop;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.scene.Shop;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Left extends AnimatedSprite {

	private Shop shop;
	/**
	 * Built once in init() from the position at construction, so moving the sprite later does not
	 * move the slide path.
	 */
	private LoopEntityModifier loopModifier;
	

	public Left(float pX, float pY, Shop mShop) {
		super(pX, pY, MyGame.getInstance().getmTextureLoader().shopTiledMap
				.get("left"));
		shop = mShop;
		init();
	}

	private void init() {
		// Example: with x=100 the sprite moves from 100 to 90 over 0.3s, then from 90 back to 100
		// over 0.3s, and repeats.
		loopModifier = new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(0.3f, this.getX(), this.getX() - 10), new MoveXModifier(
						0.3f, this.getX() - 10, this.getX())));
	}
	
	public void work(){
		shop.nextShow=true;
		this.setCurrentTileIndex(1);
		// Clearing the modifiers first keeps a repeated work() from running the same loop twice at
		// once.
		clearEntityModifiers();
		registerEntityModifier(loopModifier);
		shop.childScene.registerTouchArea(this);
	}
	
	public void stopWork(){
		shop.childScene.unregisterTouchArea(this);
		this.setCurrentTileIndex(0);
		unregisterEntityModifier(loopModifier);
		// Resetting the loop makes the next work() start the slide from its beginning.
		loopModifier.reset();
		shop.nextShow=false;
	}
	/**
	 * Does the same as stopWork but leaves nextShow set to true.
	 */
	public void stopAndBack(){
		shop.childScene.unregisterTouchArea(this);
		this.setCurrentTileIndex(0);
		unregisterEntityModifier(loopModifier);
		loopModifier.reset();
		shop.nextShow=true;
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Runs on any touch action, not only on a press down; stopWork removes this touch area
		// before the right arrow takes over.
		shop.toSound();
		stopWork();
		shop.right.work();
		return false;
	}

}
