/*
 * A variant of the base explosion whose texture is picked by key and whose animation is smaller
 * and tinted. Over 0.5 s it grows from scale 1 to 1.5 while its color fades from (1, 0.6, 0.6) to
 * black. Recycling uses the base setReplacement(), which resets the color to white.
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
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class FllowExplode extends ExplodeOld{

	public FllowExplode(){
		explodeType = 71;
		// The base constructor has already run the no-argument init(); this call builds a new
		// sprite and modifier from the named texture and stores them in the same fields.
		init("bigExplode");
	}
	public void init(String strExplode){
		particle1 = new Sprite(-20000,-20000,((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get(strExplode)).deepCopy());
		particle1.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particle1Modifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem){
					particle1ShouldRecovery = true;
				}

				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem){
				}},
			new ParallelEntityModifier(					//执行多个动画
				new ScaleAtModifier(0.5f,1f,1.5f,particle1.getScaleCenterX(),particle1.getScaleCenterY()),	//变大
				new ColorModifier(0.5f,1f,0f,0.6f, 0f,0.6f, 0f)));	//颜色逐渐变暗
		particle1.setAlpha(0.9f);
		particle1.setVisible(false);
		// The effect stays hidden and skipped by updates until move() starts it.
		particle1.setIgnoreUpdate(true);
	}
}
