/*
 * An enemy that spins and uses the monsterBullet1 texture at 2.5 scale, with 500 blood and no
 * shadow. It turns 3 degrees on every managed update and is hit through one hidden 80×80 box. On
 * death it leaves one type-3 explosion, and it adds nothing to the parent's shooting setup.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.emeny.Emeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Boss1Monster1 extends Emeny {

    /**
     * The current spin in degrees. It starts at -90 and grows by 3 each update without wrapping.
     * resetStatu zeroes the sprite's rotation but not this field, so the next update resumes from
     * the stored angle.
     */
    float rotation = -90;
    Rectangle body;

    public Boss1Monster1(float pX, float pY) {

        super(pX,
                pY,
                (TextureRegion) MyGame.getInstance().getmTextureLoader()
                        .bulletMap.get("monsterBullet1"));
        collisionHurt = 30;
        originalBlood = 500;
        currentBlood = originalBlood;
        setScale(2.5f);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The rotation is applied before the increment, so the first update shows -90.
        setRotation(rotation);
        rotation += 3;
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    protected void initCollision() {
        collider = new Shape[1];
        // Invisible and excluded from updates; it only serves as the hit area in collider.
        body = new Rectangle(10, 10, 80, 80);
        body.setVisible(false);
        body.setIgnoreUpdate(true);
        attachChild(body);
        collider[0] = body;
    }

    @Override
    public void makeExplode() {
        IExplodeAble explode = MyGame.getInstance().getGameScene()
                .getGameControler().getExplode(3);
        explode.move(getX(), getY());
        MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
    }

    @Override
    protected void initShoot() {
        super.initShoot();
    }

    @Override
    public void move(float x, float y, String modifierNum, int prize) {
        // A prize of 0 keeps the prize already stored; any other value replaces it.
        if (prize != 0) {
            this.prize = prize;
        }
        setPosition(x, y);
        setReady();
    }

    /**
     * This empty override means this enemy gets no shadow.
     */
    @Override
    protected void initShadow() {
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

}
