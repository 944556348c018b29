package com.belvaren.tiexue2015_mm.bullet.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A bullet with damage 40 and speed 1400. Its hit places explosion 1 over itself, and its reset
 * puts the scale back to normal.
 */
public class LeserBullet extends RoleBullet {

	public LeserBullet(float pX, float pY) {
		super(pX, pY, ((TextureRegion) MyGame.getInstance().getmTextureLoader().bulletMap.get("leserBullet1")).deepCopy());
		damage = 40;
		
		type = 80;
		
		directionX=0;
		directionY=-1;
		
		originalSpeed=1400;
		currentSpeed=1400;
		
		originalDirectionX = 0;
		originalDirectionY = -1;
	}
	
	@Override
	public void onHit() {
		IExplodeAble explode = MyGame.getInstance().getGameScene().getGameControler()
				.getExplode(1);

		if (explode != null) {
			// Centres the explosion on the bullet by shifting it back by half of each size
			// difference.
			explode.move(mX - (explode.getWidth() - mWidth) /2, mY - (explode.getHeight() - mHeight) / 2);
			MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
		}

	}
	@Override
	public void resetStatu() {
		super.resetStatu();
		// Both scale factors return to 1 after the parent reset, so a scale set earlier does not
		// survive it.
		mScaleX = 1;
		mScaleY = 1 ;
	}
}
