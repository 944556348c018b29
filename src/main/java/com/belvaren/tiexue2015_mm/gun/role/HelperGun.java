/*
 * Role weapon that counts calls, not seconds. On every 40th shoot call it puts one type-81 bullet
 * into the role bullet collection, centred horizontally on the owner at its y, then restores the
 * count. initSound is empty and shoot plays no sound.
 */
package com.belvaren.tiexue2015_mm.gun.role;

import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.bullet.role.HelperBullet;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class HelperGun extends RoleGun {

    public HelperGun(BaseSprite pOwner) {
        super(pOwner);
        originalFireCount = 40;
        fireCount = originalFireCount;
        bulletType = 81;
    }

    @Override
    protected void initSound() {}

    @Override
    public void shoot() {
        fireCount--;
        if (fireCount == 0) {
            // The cast requires getBullet(81) to return a HelperBullet or null.
            HelperBullet bullet = (HelperBullet)getBullet(bulletType);
            if (bullet != null) {
                bullet.setPosition(owner.getX() + owner.getWidth() / 2
                        - bullet.getWidth() / 2, owner.getY());
                mContext.getGameScene().getRoleGunVector().add(bullet);
            }
            fireCount = originalFireCount;
        }
    }

    @Override
    public Bullet getBullet(int type) {
        return mContext.getGameScene().getGameControler().getBullet(type);
    }

}
