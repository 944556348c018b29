/*
 * Adds nothing to Bullet: the constructor forwards position and texture region unchanged.
 */
package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class RoleBullet extends Bullet {

	public RoleBullet(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
