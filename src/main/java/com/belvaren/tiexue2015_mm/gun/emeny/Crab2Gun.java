/*
 * Enemy weapon driven by call count. Each shoot call decrements fireCount from 150, and on the
 * call where it reaches exactly 0, makeBullet emits a ring of up to 16 type-5 bullets from the
 * owner's centre.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class Crab2Gun extends EmenyGun {

    double angle = 0;

    public Crab2Gun(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 150;
        fireCount = originalFireCount;
        bulletType = 5;
    }

    @Override
    public void shoot() {
        fireCount--;
        if (fireCount == 0) {
            makeBullet();
            // 重置计数
            fireCount = originalFireCount;
        }
    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

    // 向四周连发16颗子弹，角度依次递增，下一轮从上次的角度继续
    private void makeBullet() {
        double angleTmp = angle;
        for (int i = 0; i < 16; i++) {
            Bullet bullet = getBullet(bulletType);
            // 初始化位置
            if (bullet != null) {
                bullet.setPosition(owner.getX() + owner.getScaleCenterX(),
                        owner.getY() + owner.getScaleCenterY());
                bullet.setAngle(angleTmp);
                mContext.getGameScene().getEmenyGunVector().offer(bullet);
                angleTmp += 0.4f;
            }
        }

        // angle keeps its value between rings. When all 16 bullets arrive, it advances by 16 × 0.4
        // = 6.4, so a ring that starts at 0 spans 0 to 6.0 and the next ring starts at 6.4; a null
        // bullet skips its step.
        angle = angleTmp;
    }
}
