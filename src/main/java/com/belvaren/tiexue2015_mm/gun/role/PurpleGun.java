/*
 * Fires as many pooled bullets as the fire level, on a fixed 0.3 s gap summed from GameScene's
 * per-frame elapsed time: one centred shot at level 1, one on each side edge of the owner at level
 * 2, and both edge shots plus a higher centred one at level 3.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.scene.GameScene;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class PurpleGun extends RoleGun {

	public PurpleGun(BaseSprite owner) {
		super(owner);
		originalFireCount = 18;
		fireCount = originalFireCount;
		this.bulletType = 56;
		mTimeGap = .3f;
	}

	@Override
	public void shoot() {
		MyGame.getInstance().getGameScene();
		float mSecondsElapsed = GameScene.frameSecondsElapsed;
		mTimeCount += mSecondsElapsed;
		// Unlike the laser gun, the gap stays 0.3 s at every level.
		if (mTimeCount >= mTimeGap) {
			switch (this.fireLevel) {
			case 1:
				// Each getBullet result is checked on its own, so an empty pool skips that one
				// bullet while the others still fire.
				Bullet mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			case 2:
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					// Subtracting half the bullet width centres it on the owner's left edge; the
					// right-side shot does the same at owner x plus width.
					mBullet.setPosition(owner.getX()
							- mBullet.getWidth() / 2, owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(
							 owner.getX() + owner.getWidth()
									- mBullet.getWidth() / 2,
							owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			case 3:
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					// The centre shot starts 55 above the owner, ahead of the two edge shots at
					// 20.
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 55);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(owner.getX()
							- mBullet.getWidth() / 2, owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(
							owner.getX() + owner.getWidth()
									- mBullet.getWidth() / 2,
							owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			default:
				break;
			}
			mSound.play();
			mTimeCount = 0;
		}
	}

	@Override
	public Bullet getBullet(int bulletType) {
		return mContext.getGameScene().getGameControler().getBullet(bulletType);
	}

	@Override
	protected void initSound() {
		mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("yellow");
	}
}
