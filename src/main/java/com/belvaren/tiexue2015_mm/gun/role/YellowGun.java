/*
 * Fires pooled bullets above the owner on a fixed 0.35 s gap summed from GameScene's per-frame
 * elapsed time: one centred shot at level 1, a pair on the owner's side edges at level 2, and at
 * level 3 a raised centre shot plus two side shots pushed outward and angled apart.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.scene.GameScene;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class YellowGun extends RoleGun {

	public YellowGun(BaseSprite owner) {
		super(owner);
		originalFireCount = 15;
		fireCount = originalFireCount;
		this.bulletType = 50;
		mTimeGap = .35f;
	}

	@Override
	protected void initSound() {
		mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("yellow");
	}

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
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 20);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			case 2:
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					// x is owner x minus half the bullet width, so the bullet is centred on the
					// owner's left edge.
					mBullet.setPosition(owner.getX() - mBullet.getWidth() / 2,
							owner.getY() - 10);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}

				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(
							owner.getX() + owner.getWidth()
									- mBullet.getWidth() / 2, owner.getY() - 10);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			case 3:
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(owner.getX() + owner.getWidth() / 2
							- mBullet.getWidth() / 2, owner.getY() - 50);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					// Shifted 10 further left than at level 2: owner x 100 and bullet width 10
					// give 100 - 5 - 10 = 85, while the right shot gets 100 + 60 - 5 + 10 = 165
					// for width 60.
					mBullet.setPosition(owner.getX() - mBullet.getWidth() / 2
							- 10, owner.getY() - 10);
					// Mirrors the right shot's 0.01 and 5, so the two side shots are mirror
					// images.
					mBullet.setDirectionX(-0.01f);
					mBullet.setRotation(-5);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				mBullet = getBullet(this.bulletType);
				if (mBullet != null) {
					mBullet.setPosition(
							owner.getX() + owner.getWidth()
									- mBullet.getWidth() / 2 + 10,
							owner.getY() - 10);
					mBullet.setRotation(5);
					mBullet.setDirectionX(0.01f);
					mContext.getGameScene().getRoleGunVector().add(mBullet);
				}
				break;
			default:
				break;
			}
			mSound.play();
			// Resetting to 0 rather than subtracting the gap drops any overshoot: a total of 0.37
			// against 0.35 loses 0.02.
			mTimeCount = 0;
		}
	}

	@Override
	public Bullet getBullet(int bulletType) {
		return mContext.getGameScene().getGameControler().getBullet(bulletType);
	}

}
