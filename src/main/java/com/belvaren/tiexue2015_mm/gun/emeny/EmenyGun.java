/*
 * Base for enemy guns: builds the Gun around the owner sprite, then sets isFire true.
 */
package com.belvaren.tiexue2015_mm.gun.emeny;

import com.belvaren.tiexue2015_mm.gun.Gun;

import org.anddev.andengine.entity.sprite.BaseSprite;

public abstract class EmenyGun extends Gun {

    public EmenyGun(BaseSprite pOwner){
        super(pOwner);
        isFire=true;
    }
}
