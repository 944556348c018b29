/*
 * A blue-tinted hit flash that uses the base explosion lifecycle. The sprite keeps its size and
 * its alpha fades from 1 to 0 over 0.5 s, after which the listener flags it for recovery. No
 * explicit init() call is needed, because the base constructor dispatches to this override before
 * explodeType is set.
 */
package com.belvaren.tiexue2015_mm.explode;

import javax.microedition.khronos.opengles.GL10;

import com.belvaren.tiexue2015_mm.MyGame;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class HitExplodeBlue extends ExplodeOld{
	
	public HitExplodeBlue(){
		explodeType = 12;
	}
	public void init(){
		particle1 = new Sprite(-20000,-20000,((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("hitExplode")).deepCopy());
		particle1.setBlendFunction(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
		particle1Modifier = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

				public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem){
					particle1ShouldRecovery = true;
				}

				public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem){
				}},
			new ParallelEntityModifier(					//执行多个动画
				new AlphaModifier(0.5f,1f,0f)));	//淡出
		// The tint is set once here; the AlphaModifier changes only alpha and never color.
		particle1.setColor(0.5f, 0.8f, 0.95f);
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}
	
	/**
	 * This skips the base class's reset to white so that the blue tint from init() survives
	 * recycling; on replay the AlphaModifier starts again from alpha 1.
	 */
	public void setReplacement() {
		//把该爆炸效果回收
		resetShouldRecovery();
		particle1Modifier.reset();
		particle1.clearEntityModifiers();
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}

}
