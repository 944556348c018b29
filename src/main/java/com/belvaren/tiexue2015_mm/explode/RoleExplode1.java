/*
 * A larger, slower explosion that uses the base lifecycle. Over 1 s the sprite grows from scale 1
 * to 8 while its color fades from (0.8, 0.8, 0.4) to black under additive blending, and then the
 * listener flags it for recovery. Most overrides either forward to the base class or repeat its
 * logic; setReplacement() restores white because the color animation ends at black.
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
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class RoleExplode1 extends ExplodeOld {

	public RoleExplode1(){
		explodeType = 100;
		// The base constructor has already run this overridden init(); calling it again builds a
		// new sprite and modifier that take the place of the first ones in the fields.
		init();
	}
	@Override
	public void init(){
		particle1 = new Sprite(-20000,-20000,((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("bigExplode")).deepCopy());
		particle1.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particle1Modifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem){
					particle1ShouldRecovery = true;
				}

				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem){
				}},
			new ParallelEntityModifier(					//执行多个动画
				new ScaleAtModifier(1,1.0f,8,particle1.getScaleCenterX(),particle1.getScaleCenterY()),	//变大
				new ColorModifier(1.0f,0.8f,0f,0.8f, 0f,0.4f, 0f)));	//颜色逐渐变暗
		// Unlike the base init(), this does not set alpha.
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}

	@Override
	public void attExplode(Scene gameScene) {
		// This attaches whichever sprite init() built last, so call it only after construction.
		gameScene.attachChild(particle1);
	}

	public void setVisible(boolean flag) {
		super.setVisible(flag);
	}

	public void setPosition(float exitx, float exity) {
		super.setPosition(exitx, exity);
	}

	public void setIgnoreUpdate(boolean flag) {
		super.setIgnoreUpdate(flag);
	}

	public void move(float x, float y) {
		super.move(x, y);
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
		particle1Modifier.reset();
		particle1.clearEntityModifiers();
		// Clears the black that the ColorModifier leaves behind, so the next run starts from a
		// neutral color.
		particle1.setColor(1f, 1f, 1f);
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}

}
