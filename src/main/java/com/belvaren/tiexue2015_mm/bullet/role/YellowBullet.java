package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A bullet with damage 1 and speed 1100, the slowest-hitting but fastest of its shown siblings
 * after the laser. A hit adds explosion 1, centred on it, to the scene's explode list.
 */
public class YellowBullet extends RoleBullet {

	public YellowBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("yellowDouble")).deepCopy());
		damage = 1;
		
		type = 50;
		
		directionX=0;
		directionY=-1;
		
		originalSpeed = 1100;
		currentSpeed = 1100;
		
		originalDirectionX = 0;
		originalDirectionY = -1;
	}

	@Override
	public void onHit() {
		IExplodeAble explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(1);
		// Skips the effect when the controller returns no explosion.
		if (explode != null) {
			// The same centring is used by the other hit effects: shift left and up by half of how
			// much larger the explosion is.
			explode.move(mX - (explode.getWidth() - mWidth) / 2, mY - (explode.getHeight() - mHeight) / 2);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}
	}
}
