/*
 * An ExplodeOld of type 2 whose init builds one additively blended "explode1" sprite that fades
 * from full alpha to zero over 0.8 s.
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

public class Explode1 extends ExplodeOld{
	public Explode1() {
		explodeType=2;
	}
	@Override
	public void init() {
		// The sprite starts off screen at -20000 and is then hidden and not updated until used.
		particle1=new Sprite(-20000,-20000, ((TextureRegion) MyGame.getInstance().getmTextureLoader().explodeMap.get("explode1")).deepCopy());
		particle1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		particle1Modifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// When the fade finishes, the inherited particle1ShouldRecovery flag marks
						// this sprite as done.
						particle1ShouldRecovery=true;
					}
				}, new ParallelEntityModifier(
				    new AlphaModifier(.8f, 1.0f, 0.0f)));
		particle1.setVisible(false);
		particle1.setIgnoreUpdate(true);
	}

}
