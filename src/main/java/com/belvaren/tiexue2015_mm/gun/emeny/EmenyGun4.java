/*
 * Enemy weapon that aims one type-11 bullet at the role each time 1.7 seconds of frame time have
 * piled up in mTimeCount. The bullet is placed 3 units left of the owner's scale centre. Its angle
 * is computed from owner and role on that call and then applied as flight angle and as rotation
 * about the role's position, before the bullet joins the enemy collection.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

/**
 * 跟踪枪
 */
public class EmenyGun4 extends EmenyGun {

    public EmenyGun4(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 70;
        fireCount = originalFireCount;
        bulletType = 11;
        mTimeGap=1.7f;
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().frameSecondsElapsed;
        mTimeCount += mSecondsElapsed;
        if (mTimeCount >= mTimeGap) {
            Bullet bullet = getBullet(bulletType);
            // 初始化位置
            if (bullet != null) {
                bullet.setPosition(owner.getX() + owner.getScaleCenterX() - 3, owner.getY());
                //设置角度
                double angle = bullet.getAngle(owner, MyGame.getInstance()
                        .getGameScene().getRole());
                bullet.setAngle(angle);
                // 以主角坐标为旋转中心
                bullet.setRotationCenter(MyGame.getInstance().getGameScene().getRole()
                        .getX(), MyGame.getInstance().getGameScene().getRole().getY());
                bullet.setRotation((float) angle);
                mContext.getGameScene().getEmenyGunVector().offer(bullet);
            }
            // With frames of 0.02 s, this fires on about every 85th call; any time past 1.7 is
            // thrown away.
            mTimeCount=0;
        }

    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

}
