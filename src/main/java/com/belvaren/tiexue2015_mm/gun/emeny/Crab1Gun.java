/*
 * Enemy weapon that fires a pair of bullets at the role each time 4 seconds of frame time have
 * built up. Each shoot call adds the scene's frameSecondsElapsed to mTimeCount. Once the total
 * reaches mTimeGap, it takes two type-9 bullets from the game controller, aims each from the owner
 * toward the role, and offers them to the scene's enemy bullet collection.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Crab1Gun extends EmenyGun {

    public Crab1Gun(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 5000;
        fireCount = originalFireCount;
        bulletType = 9;
        mTimeGap = 4;
    }

    @Override
    public void shoot() {
        final float mSecondsElapsed = MyGame.getInstance().getGameScene().frameSecondsElapsed;
        mTimeCount += mSecondsElapsed;
        if (mTimeCount >= mTimeGap) {
            //获取左路子弹
            Bullet bulletLeft = getBullet(bulletType);
            // 初始化位置
            if (bulletLeft != null) {
                // x is the owner's x plus its scale centre x, minus 35; the right bullet uses plus
                // 35, so the pair starts 70 apart at the owner's y.
                bulletLeft.setPosition(owner.getX() + owner.getScaleCenterX() - 35, owner.getY());
                //设置角度
                double angle = bulletLeft.getAngle(owner, MyGame.getInstance()
                        .getGameScene().getRole());
                bulletLeft.setAngle(angle);
                // 以主角坐标为旋转中心
                bulletLeft.setRotationCenter(MyGame.getInstance().getGameScene().getRole()
                        .getX(), MyGame.getInstance().getGameScene().getRole().getY());
                bulletLeft.setRotation((float) angle);
                mContext.getGameScene().getEmenyGunVector().offer(bulletLeft);
            }
            //获取右路子弹
            Bullet bulletRight = getBullet(bulletType);
            if (bulletRight != null) {
                bulletRight.setPosition(owner.getX() + owner.getScaleCenterX() + 35, owner.getY());
                double angle = bulletRight.getAngle(owner, MyGame.getInstance()
                        .getGameScene().getRole());
                bulletRight.setAngle(angle);
                bulletRight.setRotationCenter(MyGame.getInstance().getGameScene().getRole()
                        .getX(), MyGame.getInstance().getGameScene().getRole().getY());
                bulletRight.setRotation((float) angle);
                mContext.getGameScene().getEmenyGunVector().offer(bulletRight);
            }
            // The timer is zeroed, not reduced by mTimeGap, so any overshoot is lost: a total of
            // 4.01 drops the extra 0.01. The reset also runs when getBullet returned null, so a
            // missed volley is skipped rather than retried.
            mTimeCount=0;
        }

    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

}
