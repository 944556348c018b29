/*
 * Common enemy base that adds nothing to Bullet; each subclass passes its texture region and sets
 * its own stats.
 */
package com.belvaren.tiexue2015_mm.bullet.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class EmenyBullet extends Bullet
{

	public EmenyBullet(float pX, float pY, TextureRegion pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
	}
	
}
