package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A bullet with damage 2 and speed 1000. Its hit shows explosion 13, centred on where the bullet
 * was.
 */
public class PurpleBullet extends RoleBullet {

	public PurpleBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("purpleDouble")).deepCopy());
		damage = 2;
		
		type = 56;
		
		directionX=0;
		directionY=-1;
		
		originalSpeed = 1000;
		currentSpeed = 1000;
		
		originalDirectionX = 0;
		originalDirectionY = -1;
	}

	@Override
	public void onHit() {
		IExplodeAble explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(13);

		// When no explosion is available, the hit passes with no visual effect.
		if (explode != null) {
			// Offsetting by half the width and height differences puts the explosion's centre on
			// the bullet's centre, for example 80 for a 20-wide bullet at 100 and a 60-wide
			// explosion.
			explode.move(mX - (explode.getWidth() - mWidth) / 2, mY - (explode.getHeight() - mHeight) / 2);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}

	}
}
