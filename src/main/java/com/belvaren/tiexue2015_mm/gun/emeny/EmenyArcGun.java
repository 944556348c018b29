/*
 * Enemy weapon that fires one aimed type-9 bullet after a 30-call countdown, on a call where the
 * owner's y is no greater than the role's y. The bullet starts 3 units left of the owner's scale
 * centre and is angled from the owner toward the role as they stand on that call.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class EmenyArcGun extends EmenyGun {

    public EmenyArcGun(BaseSprite owner) {
        super(owner);
        originalFireCount = 30;
        fireCount = originalFireCount;
        bulletType = 9;
    }

    @Override
    public void shoot() {
        fireCount--;
        // Fires once the countdown has run out, on a call where the owner's y is no greater than
        // the role's y.
        if (fireCount <= 0 && owner.getY() <= MyGame.getInstance().getGameScene().getRole().getY() ) {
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
            // 重置计数
            fireCount = originalFireCount;
        }

    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

}
