/*
 * A bullet with damage 2 and speed 950. When it hits, it places explosion 12 centred on itself and
 * adds it to the scene's explode list.
 */
package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DisperseBullet extends RoleBullet {

	public DisperseBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("disperseBullet")).deepCopy());
		damage = 2;

		type = 51;

		directionX = 0;
		directionY = -1;

		originalSpeed = 950;
		currentSpeed = 950;

		originalDirectionX = 0;
		originalDirectionY = -1;

	}

	@Override
	public void onHit() {
		IExplodeAble explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(12);
		// When getExplode returns null, the hit shows no effect.
		if (explode != null) {
			// This centres the explosion on the bullet. With mX 100, width 20 and explosion width
			// 60, x becomes 80, so both centres sit at 110.
			explode.move(mX - (explode.getWidth() - mWidth) / 2, mY - (explode.getHeight() - mHeight) / 2);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}

	}

}
