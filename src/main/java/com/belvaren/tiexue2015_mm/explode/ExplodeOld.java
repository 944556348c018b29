/*
 * Runs one reusable explosion effect on a single sprite drawn with additive blending. The
 * constructor builds the sprite and its modifier through init(), and attExplode() adds the sprite
 * to a scene. move() then shows it at a point and starts the animation, and when the animation
 * ends the modifier's listener raises particle1ShouldRecovery. The owner polls isShoudRecovery()
 * and calls setReplacement(), which rewinds the modifier and hides and freezes the sprite so that
 * a later move() can replay it. Subclasses override init() to change texture, tint and animation.
 */
package com.belvaren.tiexue2015_mm.explode;

import javax.microedition.khronos.opengles.GL10;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class ExplodeOld implements IExplodeAble{
	
	protected Sprite particle1;
	protected SequenceEntityModifier particle1Modifier;
	/**
	 * Set to true only by the modifier's finish listener; cleared by resetShouldRecovery(), which
	 * setReplacement() also calls.
	 */
	protected boolean particle1ShouldRecovery;
	protected int explodeType;
	
	/**
	 * init() is dispatched dynamically, so a subclass override runs here, before the subclass
	 * constructor body assigns explodeType.
	 */
	public ExplodeOld(){
		init();
	}
	
	public void init(){
		particle1 = new Sprite(-20000,-20000,((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("bigExplode")).deepCopy());
		// Blending is source times alpha plus destination, so the dimmer the color, the less light
		// it adds; fading the color to black makes the sprite vanish without changing alpha.
		particle1.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		// Over 0.5 s the sprite grows from scale 1 to 15 around its scale center, read once here,
		// while its color goes from white to black.
		particle1Modifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem){
					particle1ShouldRecovery = true;
				}

				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem){
				}},
			new ParallelEntityModifier(					//执行多个动画
				new ScaleAtModifier(0.5f,1f,15,particle1.getScaleCenterX(),particle1.getScaleCenterY()),	//变大
				new ColorModifier(0.5f,1f,0f,1f, 0f,1f, 0f)));	//颜色逐渐变暗
		particle1.setAlpha(0.9f);
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}

	public void attExplode(Scene gameScene) {
		gameScene.attachChild(particle1);
	}

	public void setVisible(boolean flag) {
		particle1.setVisible(flag);
	}

	public void setPosition(float exitx, float exity) {
		particle1.setPosition(exitx, exity);
	}

	public void setIgnoreUpdate(boolean flag) {
		particle1.setIgnoreUpdate(flag);
	}

	public int getExplodeType() {
		return explodeType;
	}

	public void move(float x, float y){
		particle1.setIgnoreUpdate(false);
		particle1.setVisible(true);
		particle1.setPosition(x,y);
		particle1.registerEntityModifier(particle1Modifier);
	}

	public boolean isShoudRecovery() {
		return particle1ShouldRecovery;
	}

	public void resetShouldRecovery() {
		particle1ShouldRecovery = false;
	}

	public void setReplacement() {
		//把该爆炸效果回收
		resetShouldRecovery();
		// Rewinds the shared modifier so that the next move() registers it and plays it from time
		// zero.
		particle1Modifier.reset();
		particle1.clearEntityModifiers();
		// The ColorModifier ends at black, so white is restored here before the next run.
		particle1.setColor(1, 1, 1);
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}

	public void resetStatu() {
		setVisible(false);
		setPosition(Constants.EXITX, Constants.EXITY);
		setIgnoreUpdate(true);
	}
	
	public void setReady(){
		setVisible(true);
		setIgnoreUpdate(false);
	}

	@Override
	public float getWidth() {
		return particle1.getWidth();
	}

	@Override
	public float getHeight() {
		return particle1.getHeight();
	}

}
