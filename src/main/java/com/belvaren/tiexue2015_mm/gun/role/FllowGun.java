/*
 * Role weapon that fires one centred type-70 bullet per volley; fireLevel shortens the time
 * between volleys rather than adding bullets. shoot accumulates frameSecondsElapsed in mTimeCount,
 * fires once it reaches mTimeGap, then plays the "fallow" sound and resets the timer.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class FllowGun extends RoleGun {

    public FllowGun(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 40;
        fireCount = originalFireCount;
        bulletType = 70;
        mTimeGap=1f;
    }

    @Override
    protected void initSound() {
        mSound = MyGame.getInstance().getmSoundLoader().gameSoundMap.get("fallow");
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().frameSecondsElapsed;
        mTimeCount += mSecondsElapsed;
        if (mTimeCount >= mTimeGap) {
            switch (fireLevel) {
                case 1:
                    Bullet bullet = getBullet(bulletType);
                    if (bullet != null) {
                        bullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - bullet.getWidth() / 2, owner.getY());
                        mContext.getGameScene().getRoleGunVector().add(bullet);
                    }
                    break;
                case 2:
                    bullet = getBullet(bulletType);
                    if (bullet != null) {
                        bullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - bullet.getWidth() / 2, owner.getY());
                        mContext.getGameScene().getRoleGunVector().add(bullet);
                    }
                    // The gap changes after the bullet is fired, so it governs the next volley. At
                    // level 2 the first shot waits the constructor's 1 second, and later shots
                    // wait 0.9 seconds.
                    mTimeGap=0.9f;
                    break;
                case 3:
                    bullet = getBullet(bulletType);
                    if (bullet != null) {
                        bullet.setPosition(owner.getX() + owner.getWidth() / 2
                                - bullet.getWidth() / 2, owner.getY());
                        mContext.getGameScene().getRoleGunVector().add(bullet);
                    }
                    // Level 1 never writes mTimeGap, so after a level-2 or level-3 volley the
                    // shorter gap stays in force at level 1.
                    mTimeGap=0.8f;
                    break;
            }
            mSound.play();
            mTimeCount=0;
        }
    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

}
