/*
 * A generic boss enemy that starts far off-screen and switches the scene into boss-fight mode when
 * move() places it. On death it leaves one type-2 explosion at its top-left corner. resetStatu()
 * puts it back into a hidden, non-updating state with full blood and reset guns.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.Emeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Boss extends Emeny {

    /**
     * The position passed to super is (-20000, -20000) whatever pX and pY are; move() supplies the
     * real position later.
     */
    public Boss(float pX, float pY, TextureRegion pTextureRegion) {
        super(-20000, -20000, pTextureRegion);
    }

    @Override
    public void makeExplode() {
        IExplodeAble explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
        explode.move(getX(), getY());
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
    }

    /**
     * Besides placing the boss, this marks the scene as fighting a boss and stops all music.
     */
    @Override
    public void move(float x, float y, String modifierNum, int prize) {
        setPosition(x, y);
        MyGame.getInstance().getGameScene().setFightingBoss();
        MyGame.getInstance().getGameScene().stopAllMusic();
    }

    @Override
    public void resetStatu() {
        setRotation(0.f);
        setVisible(false);
        setIgnoreUpdate(true);
        this.currentBlood = originalBlood;
        if (gunList != null) {
            for (int i = 0; i < gunList.size(); i++) {
                gunList.get(i).resetStatu();
            }
        }
    }

    /**
     * Returns the angle in radians, between 0 and 2π, from pFrom's centre to pTo's centre. A zero
     * offset on one axis is replaced by plus or minus Double.MIN_VALUE, signed by the other axis,
     * so offsetY / offsetX is never 0/0 and exact alignment still falls in a quadrant. Example:
     * from a centre at (0,0) to one at (0,-10), offsetX becomes -MIN_VALUE and offsetY is -10,
     * giving π + atan(huge), about 3π/2. To (10,10) the result is π/4.
     */
    public double getAngle(BaseSprite pFrom, BaseSprite pTo) {
        float toX = pTo.getX() + pTo.getWidth() / 2;
        float toY = pTo.getY() + pTo.getHeight() / 2;

        float fromX = pFrom.getX() + pFrom.getWidth() / 2;
        float fromY = pFrom.getY() + pFrom.getHeight() / 2;

        double offsetX = toX - fromX;
        double offsetY = toY - fromY;

        if (offsetX == 0) {
            if (toY >= fromY) {
                offsetX = Double.MIN_VALUE;
            } else if (toY < fromY) {
                offsetX = -Double.MIN_VALUE;
            }
        }
        if (offsetY == 0) {
            if (toX >= fromX) {
                offsetY = Double.MIN_VALUE;
            } else if (toX < fromX) {
                offsetY = -Double.MIN_VALUE;
            }
        }

        // The quadrant is chosen by the nudged offsets, so a tie on either axis still points
        // the right way.
        double angle;
        if (offsetX > 0 && offsetY > 0) {
            angle = Math.atan(Math.abs(offsetY / offsetX));
        } else if (offsetX < 0 && offsetY > 0) {
            angle = Math.PI - Math.atan(Math.abs(offsetY / offsetX));
        } else if (offsetX < 0 && offsetY < 0) {
            angle = Math.PI + Math.atan(Math.abs(offsetY / offsetX));
        } else {
            angle = Math.PI * 2 - Math.atan(Math.abs(offsetY / offsetX));
        }
        return angle;

    }

    public int getOriginalBlood() {
        return originalBlood;
    }
}
