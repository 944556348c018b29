/*
 * Builds a four-sprite explosion of type 6 from the "explode1" and "explode9" textures, each drawn
 * with additive blending. init creates the sprites and their half-second scale-and-fade sequences.
 * attExplode puts all four into a scene, move shows them at one point and starts the sequences,
 * and setReplacement rewinds everything to the hidden state. Only particle3's sequence ending
 * raises the recovery flag that isShoudRecovery returns.
 */
package com.belvaren.tiexue2015_mm.explode;

import javax.microedition.khronos.opengles.GL10;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ColorModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class CircleExplode extends ExplodeOld {
	private Particle particle1;
	private Particle particle2;
	private Particle particle3;
	private Particle particle4;
	private SequenceEntityModifier particle1Modifier;
	private SequenceEntityModifier particle2Modifier;
	private SequenceEntityModifier particle3Modifier;
	private SequenceEntityModifier particle4Modifier;
	/**
	 * Set true only when particle3's sequence finishes; cleared by setReplacement.
	 */
	private boolean isShouldRecovery;
	/**
	 * Private to this class and returned by getExplodeType, so this explosion reports 6 whatever
	 * the inherited explodeType holds.
	 */
	private int explodeType=6;
	public CircleExplode() {
		// Calls init so the sprites and modifiers exist before attExplode or move is used.
		init();
	}

	@Override
	public void init() {
		particle1=new Particle(-20000,-20000, ((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("explode1")).deepCopy());
		// GL_SRC_ALPHA with GL_ONE adds the sprite's colour to what lies behind it, so fading the
		// colour to black makes the sprite vanish.
		particle1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Over 0.5 s, particle1 grows from scale 1 to 15 around its scale centre while red, green
		// and blue each fall from 1 to 0; the listener does nothing.
		particle1Modifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}
				}, new ParallelEntityModifier(new ScaleAtModifier(.5f, 1.0f, 15,particle1.getScaleCenterX(),particle1.getScaleCenterY()),new ColorModifier(.5f, 1.0f, 0, 1.0f, 0, 1.0f, 0)));
		particle1.setAlpha(0.9f);
		particle4=new Particle(-20000,-20000, ((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("explode1")).deepCopy());
		particle4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Same half-second effect on a second "explode1" sprite, but it grows only to scale 12 and
		// starts at alpha 0.8.
		particle4Modifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}
				}, new ParallelEntityModifier(new ScaleAtModifier(.5f, 1.0f, 12,particle4.getScaleCenterX(),particle4.getScaleCenterY()),new ColorModifier(.5f, 1.0f, 0, 1.0f, 0, 1.0f, 0)));
		particle4.setAlpha(0.8f);
		particle2=new Particle(-20000,-20000, ((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("explode9")).deepCopy());
		particle2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// This "explode9" sprite grows to scale 5 while red falls from 0.5 and green and blue fall
		// from 1, all reaching 0.
		particle2Modifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}
				}, new ParallelEntityModifier(new ScaleAtModifier(.5f, 1.0f, 5,particle2.getScaleCenterX(),particle2.getScaleCenterY()),new ColorModifier(.5f, 0.5f, 0, 1.0f, 0, 1.0f, 0)));
		particle3=new Particle(-20000,-20000, ((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("explode9")).deepCopy());
		particle3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Grows to scale 7 while red 0.9, green 0.5 and blue 1 fall to 0; its finish listener is
		// the one that raises isShouldRecovery.
		particle3Modifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						isShouldRecovery=true;
					}
				}, new ParallelEntityModifier(new ScaleAtModifier(.5f, 1.0f, 7,particle2.getScaleCenterX(),particle2.getScaleCenterY()),new ColorModifier(.5f, .9f, 0, .5f, 0, 1.0f, 0)));
		// All four sprites start hidden and skipped by updates until move.
		particle1.setVisible(false);
		particle2.setVisible(false);
		particle3.setVisible(false);
		particle4.setVisible(false);
		particle1.setIgnoreUpdate(true);
		particle2.setIgnoreUpdate(true);
		particle3.setIgnoreUpdate(true);
		particle4.setIgnoreUpdate(true);
	}

	@Override
	public void attExplode(Scene scene) {
		// The sprites are attached to the scene directly rather than to this object, so this must
		// run before move for anything to be drawn.
		scene.attachChild(particle1);
		scene.attachChild(particle2);
		scene.attachChild(particle3);
		scene.attachChild(particle4);
	}

	@Override
	public void setVisible(boolean b) {
		particle1.setVisible(b);
		particle2.setVisible(b);
		particle3.setVisible(b);
		particle4.setVisible(b);
	}

	@Override
	public void setPosition(float exitx, float exity) {
		particle1.setPosition(exitx, exity);
		particle2.setPosition(exitx, exity);
		particle3.setPosition(exitx, exity);
		particle4.setPosition(exitx, exity);
	}

	@Override
	public void setIgnoreUpdate(boolean b) {
		particle1.setIgnoreUpdate(b);
		particle2.setIgnoreUpdate(b);
		particle3.setIgnoreUpdate(b);
		particle4.setIgnoreUpdate(b);
	}

	@Override
	public int getExplodeType() {
		return explodeType;
	}
	
	@Override
	public void move(float x,float y) {
		// Each sprite is woken, shown and placed before its modifier is registered; move does not
		// reset the modifiers, so setReplacement must run before the explosion is replayed.
		particle1.setIgnoreUpdate(false);
		particle1.setVisible(true);
		particle1.setPosition(x, y);
		particle1.registerEntityModifier(particle1Modifier);
		
		particle2.setIgnoreUpdate(false);
		particle2.setVisible(true);
		particle2.setPosition(x, y);
		particle2.registerEntityModifier(particle2Modifier);
		
		particle3.setIgnoreUpdate(false);
		particle3.setVisible(true);
		particle3.setPosition(x, y);
		particle3.registerEntityModifier(particle3Modifier);
		
		particle4.setIgnoreUpdate(false);
		particle4.setVisible(true);
		particle4.setPosition(x, y);
		particle4.registerEntityModifier(particle4Modifier);
	}

	@Override
	public boolean isShoudRecovery() {
		// Becomes true about 0.5 s after move, when particle3's sequence ends.
		return isShouldRecovery;
	}

	@Override
	public void setReplacement() {
		// Clears the flag first. Then, for each sprite, it rewinds the modifier, removes it from
		// the sprite, restores white colour to undo the fade to black, and hides and freezes the
		// sprite.
		isShouldRecovery=false;
		
		particle1Modifier.reset();
		particle1.clearEntityModifiers();
		particle1.setColor(1, 1, 1);
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
		
		particle2Modifier.reset();
		particle2.clearEntityModifiers();
		particle2.setColor(1, 1, 1);
		particle2.setVisible(false);
		particle2.setIgnoreUpdate(true);
		
		particle3Modifier.reset();
		particle3.clearEntityModifiers();
		particle3.setColor(1, 1, 1);
		particle3.setVisible(false);
		particle3.setIgnoreUpdate(true);

		particle4Modifier.reset();
		particle4.clearEntityModifiers();
		particle4.setColor(1, 1, 1);
		particle4.setVisible(false);
		particle4.setIgnoreUpdate(true);
	}
}
