/*
 * Fires one bullet per time gap, centred above the owner sprite, taking it from the game
 * controller's pool and adding it to the scene's role-gun list; shoot is meant to run every frame,
 * since it sums GameScene's per-frame elapsed seconds.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.scene.GameScene;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class LeserRoleGun extends RoleGun {

	/**
	 * The starting gap is 0.4 s, so with 1/60 s frames shoot fires about every 24 frames.
	 */
	public LeserRoleGun(BaseSprite owner) {
		super(owner);
		originalFireCount = 18;
		fireCount = originalFireCount;
		this.bulletType = 80;
		mTimeGap = .4f;
	}

	/**
	 * Adds GameScene.frameSecondsElapsed to mTimeCount on every call and fires once the total
	 * reaches mTimeGap. The sound plays and the count resets even when getBullet returns null or
	 * fireLevel is outside 1 to 3.
	 */
	@Override
	public void shoot() {
		MyGame.getInstance().getGameScene();
		float mSecondsElapsed = GameScene.frameSecondsElapsed;
		mTimeCount += mSecondsElapsed;

		if (mTimeCount >= mTimeGap) {
			switch (this.fireLevel) {
			case 1:
				Bullet mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					// Centres the bullet on the owner: owner x 100, width 60 and bullet width 10
					// give x = 100 + 30 - 5 = 125.
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			case 2:
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
					// The shorter gap applies from the next shot on, and this class never sets 0.4
					// again.
					this.mTimeGap = .35f;
				}
				break;
			case 3:
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 50);
					// Level 3 doubles the bullet's size and starts it 50 above the owner.
					mBullet.setScale(2);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
					this.mTimeGap = .3f;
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
	public void setFireLevel(int fireLevel) {
		super.setFireLevel(fireLevel);
	}

	@Override
	protected void initSound() {
		mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("yellow");
	}
}
