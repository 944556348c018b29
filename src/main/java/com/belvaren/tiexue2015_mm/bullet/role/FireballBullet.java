/*
 * A bullet with damage 3 and speed 900. When it hits, it fetches explosion 11, places it over
 * itself and hands it to the scene's explode list.
 */
package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class FireballBullet extends RoleBullet {

	public FireballBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("fireball")).deepCopy());
		damage = 3;

		type = 55;

		directionX = 0;
		directionY = -1;

		originalSpeed = 900;
		currentSpeed = 900;

		originalDirectionX = 0;
		originalDirectionY = -1;

	}

	@Override
	public void onHit() {
		IExplodeAble explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(11);
		// A null explosion is skipped, so nothing is drawn for that hit.
		if (explode != null) {
			// Half the size difference is subtracted on each axis. For a 20-high bullet at mY 300
			// and a 40-high explosion, y becomes 290, which lines up the centres.
			explode.move(mX - (explode.getWidth() - mWidth) / 2 , mY - (explode.getHeight() - mHeight) / 2);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}

	}
}
