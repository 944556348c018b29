/*
 * Role weapon whose spread widens with fireLevel. shoot accumulates frameSecondsElapsed, and each
 * time 0.3 seconds have passed it adds type-51 bullets to the scene's role bullet collection,
 * plays mSound and resets the timer. Level 1 fires one centred shot. Level 2 adds two bullets
 * angled outward from the owner's edges. Level 3 raises the centre shot, moves the angled pair
 * further out and adds two bullets fired sideways.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class DisperseGun extends RoleGun {

    public DisperseGun(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 15;
        fireCount = originalFireCount;
        bulletType = 51;
        mTimeGap=0.3f;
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
                        // This centres the bullet on the owner: with owner x 100, width 60 and
                        // bullet width 10, x = 100 + 30 - 5 = 125, putting the bullet's middle at
                        // the owner's middle, 130.
                        centerBullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - centerBullet.getWidth() / 2, owner.getY() - 20);
                        mContext.getGameScene().getRoleGunVector().add(centerBullet);
                    }
                    break;
                case 2:
                    centerBullet = getBullet(bulletType);
                    if (centerBullet != null) {
                        centerBullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - centerBullet.getWidth() / 2, owner.getY() - 20);
                        mContext.getGameScene().getRoleGunVector().add(centerBullet);
                    }
                    Bullet leftBullet = getBullet(bulletType);
                    if (leftBullet != null) {
                        // Subtracting half the bullet width centres it on the owner's left edge:
                        // 100 - 5 = 95 with the example sizes.
                        leftBullet.setPosition(owner.getX() - leftBullet.getWidth() / 2,
                                owner.getY() - 10);
                        // Only directionX is changed, paired with a -15 rotation; directionY keeps
                        // whatever the bullet from getBullet already held.
                        leftBullet.setDirectionX(-0.3f);
                        leftBullet.setRotation(-15);
                        mContext.getGameScene().getRoleGunVector().add(leftBullet);
                    }
                    Bullet rightBullet = getBullet(bulletType);
                    if (rightBullet != null) {
                        // This centres the bullet on the owner's right edge: 100 + 60 - 5 = 155,
                        // with its middle at 160.
                        rightBullet.setPosition(owner.getX() + owner.getWidth()
                                - (rightBullet.getWidth() / 2), owner.getY() - 10);
                        rightBullet.setDirectionX(0.3f);
                        rightBullet.setRotation(15);
                        mContext.getGameScene().getRoleGunVector().add(rightBullet);
                    }
                    break;
                case 3:
                    centerBullet = getBullet(bulletType);
                    if (centerBullet != null) {
                        // At level 3 the centre shot starts 50 above the owner's y instead of 20.
                        centerBullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - centerBullet.getWidth() / 2, owner.getY() - 50);
                        mContext.getGameScene().getRoleGunVector().add(centerBullet);
                    }
                    leftBullet = getBullet(bulletType);
                    if (leftBullet != null) {
                        // The extra 10 pushes the angled pair outward, to 85 and 165 with the
                        // example sizes.
                        leftBullet.setPosition(owner.getX() - leftBullet.getWidth() / 2-10,
                                owner.getY() - 10);
                        leftBullet.setDirectionX(-0.3f);
                        leftBullet.setRotation(-15);
                        mContext.getGameScene().getRoleGunVector().add(leftBullet);
                    }
                    rightBullet = getBullet(bulletType);
                    if (rightBullet != null) {
                        rightBullet.setPosition(owner.getX() + owner.getWidth()
                                - (rightBullet.getWidth() / 2)+10, owner.getY() - 10);
                        rightBullet.setRotation(15);
                        rightBullet.setDirectionX(0.3f);
                        mContext.getGameScene().getRoleGunVector().add(rightBullet);
                    }

                    Bullet leftSideBullet = getBullet(bulletType);
                    if (leftSideBullet != null) {
                        // The side bullets start at the owner's left and right edges at half its
                        // height and move purely horizontally, with directionY 0 and directionX -1
                        // or 1, rotated by -90 or 90.
                        leftSideBullet.setPosition(owner.getX(), owner.getY() + owner.getHeight() / 2);
                        leftSideBullet.setRotation(-90);
                        leftSideBullet.setDirectionX(-1f);
                        leftSideBullet.setDirectionY(0f);
                        mContext.getGameScene().getRoleGunVector().add(leftSideBullet);
                    }
                    Bullet rightSideBullet = getBullet(bulletType);
                    if (rightSideBullet != null) {
                        rightSideBullet.setPosition(owner.getX() + owner.getWidth(),
                                owner.getY() + owner.getHeight() / 2);
                        rightSideBullet.setRotation(90);
                        rightSideBullet.setDirectionX(1f);
                        rightSideBullet.setDirectionY(0f);
                        mContext.getGameScene().getRoleGunVector().add(rightSideBullet);
                    }
                    break;
            }
            // The sound plays and the timer resets whenever the gap has elapsed, whatever
            // fireLevel holds and even if getBullet returned null.
            mSound.play();
            mTimeCount=0;
        }
    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }
}
