/*
 * Role weapon that fires straight type-55 bullets, with fireLevel setting how many. Each shoot
 * call adds frameSecondsElapsed to mTimeCount. Once 0.35 seconds have built up, it adds bullets to
 * the role bullet collection, plays mSound and resets the timer. No bullet here gets a direction
 * or rotation, so each keeps the settings that getBullet gave it.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

/**
 * 火球枪
 */
public class FireballGun extends RoleGun {

    public FireballGun(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 18;
        fireCount = originalFireCount;
        bulletType = 55;
        mTimeGap=0.35f;
    }

    @Override
    protected void initSound() {
        mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("yellow");
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().frameSecondsElapsed;
        mTimeCount += mSecondsElapsed;
        if (mTimeCount >= mTimeGap) {
            switch (fireLevel) {
                case 1:
                    Bullet centerBullet = getBullet(bulletType);
                    if (centerBullet != null) {
                        // Level 1 sends a single bullet centred on the owner at its y: owner x
                        // plus half the owner's width, minus half the bullet's width.
                        centerBullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - centerBullet.getWidth() / 2, owner.getY());
                        mContext.getGameScene().getRoleGunVector().add(centerBullet);
                    }
                    break;
                case 2:
                    // Level 2 has no centre bullet, only a pair 10 above the owner, each centred
                    // on one side edge. With owner x 100, width 60 and bullet width 10, they start
                    // at 95 and 155.
                    Bullet leftBullet = getBullet(bulletType);
                    if (leftBullet != null) {
                        leftBullet.setPosition(owner.getX() - leftBullet.getWidth() / 2,
                                owner.getY() - 10);
                        mContext.getGameScene().getRoleGunVector().add(leftBullet);
                    }

                    Bullet rightBullet = getBullet(bulletType);
                    if (rightBullet != null) {
                        rightBullet.setPosition(owner.getX() + owner.getWidth()
                                - rightBullet.getWidth() / 2, owner.getY() - 10);

                        mContext.getGameScene().getRoleGunVector().add(rightBullet);
                    }
                    break;
                case 3:
                    // Level 3 is the level-2 pair plus a centre bullet raised to 50 above the
                    // owner's y.
                    centerBullet = getBullet(bulletType);
                    if (centerBullet != null) {
                        centerBullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - centerBullet.getWidth() / 2, owner.getY() - 50);
                        mContext.getGameScene().getRoleGunVector().add(centerBullet);
                    }

                    leftBullet = getBullet(bulletType);
                    if (leftBullet != null) {
                        leftBullet.setPosition(owner.getX() - leftBullet.getWidth() / 2,
                                owner.getY() - 10);
                        mContext.getGameScene().getRoleGunVector().add(leftBullet);
                    }

                    rightBullet = getBullet(bulletType);
                    if (rightBullet != null) {
                        rightBullet.setPosition(owner.getX() + owner.getWidth()
                                - rightBullet.getWidth() / 2, owner.getY() - 10);
                        mContext.getGameScene().getRoleGunVector().add(rightBullet);
                    }
                    break;
            }
            // This runs after every volley, including one where fireLevel is outside 1 to 3 and no
            // bullet is added.
            mSound.play();
            mTimeCount=0;
        }
    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

}
