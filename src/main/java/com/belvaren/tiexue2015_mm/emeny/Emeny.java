/*
 * Implements a single-texture enemy with the same lifecycle as the animated one: it is created
 * hidden off-screen, launched by move on a ModifierManager path, stepped by doUpdate and returned
 * to the hidden, full-blood state by resetStatu. Role bullets set isHurt and a 0.5 grey tint that
 * doUpdate clears after a countdown, and a dead sprite is parked at the exit position. Here move
 * and resetStatu use shadow without a null check, so a subclass must assign it in initShadow, and
 * isShoudRecovery also reports a hidden sprite that the camera can see.
 */
package com.belvaren.tiexue2015_mm.emeny;

import com.belvaren.action.ModifierManager;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.explode.ExplodeOld;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun;
import com.belvaren.tiexue2015_mm.role.Role;
import com.belvaren.tiexue2015_mm.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Emeny extends AbstractEmeny implements IEmenyAction {
	/**
	 * Hit-tint countdown: the first flash lasts 3 doUpdate calls, and doUpdate then reloads it
	 * with 5 for each later flash.
	 */
	protected int hurtCount = 3;
	protected boolean isHurt;
	protected Shape[] collider;
	private IEntityModifier modifier;
	private ModifierManager modifierManager;
	protected int emenyType;
	protected ExplodeOld explode;
	protected List<EmenyGun> gunList;
	protected int originalBlood;
	protected int currentBlood;
	protected int gunCount;
	protected int prize;
	protected int collisionHurt;
	protected Sprite shadow;

	/**
	 * Starts hidden at (-1000,-1000). Here initShadow runs after initShoot, and collisionHurt is
	 * 50 rather than the animated enemy's 30.
	 */
	public Emeny(final float fromX, final float fromY,
			final TextureRegion textureRegion) {
		super(-1000, -1000, textureRegion);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		initCollision();
		initMove();
		initShoot();
		initShadow();
		originalBlood = 1;
		collisionHurt = 50;
		initBlood(originalBlood);
	}

	protected void initShadow() {

	}

	public void attShadow(Scene scene) {
		scene.attachChild(shadow);
	}

	protected void initShoot() {
		gunList = new ArrayList<EmenyGun>();
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	protected void initCollision() {
	}

	@Override
	public void makeExplode() {
		IExplodeAble exp = MyGame.getInstance().getGameScene()
				.getGameControler().getExplode(2);
		if (exp != null) {
			exp.move(getX(), getY());
			MyGame.getInstance().getGameScene().getExplodeVector().add(exp);
		}
	}

	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		return gun.collidesWith(this);
	}

	/**
	 * A prize of 0 keeps the stored prize. The shadow must already exist, because it is shown here
	 * without a null check.
	 */
	public void move(float x, float y, String modifierNum, int prize) {
		if (prize != 0) {
			this.prize = prize;
		}
		this.setPosition(x, y);
		shadow.setVisible(true);
		shadow.setIgnoreUpdate(false);
		modifier = modifierManager.getModifier(modifierNum);
		this.registerEntityModifier(modifier);
	}

	protected void initMove() {
		modifierManager = new ModifierManager(this);
	}

	@Override
	public boolean isDeath() {
		return currentBlood <= 0;
	}

	/**
	 * Needs an earlier move, since modifier stays null until move sets it and it is reset here
	 * without a check.
	 */
	@Override
	public void resetStatu() {
		prize = 0;
		shadow.setVisible(false);
		shadow.setIgnoreUpdate(true);
		this.setRotation(0);
		modifier.reset();
		this.clearEntityModifiers();
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		currentBlood = originalBlood;
		if (gunList != null) {
			for (int i = 0; i < gunList.size(); i++) {
				gunList.get(i).resetStatu();
			}
		} else {
			return;
		}
	}

	@Override
	public int getEmenyType() {
		return emenyType;
	}

	public void setEmenyType(int emenyType) {
		this.emenyType = emenyType;
	}

	public void setBlood(int blood) {
		this.currentBlood = blood;
	}

	@Override
	public void setPositionEx(float x, float y) {
		setPosition(x, y);
	}

	@Override
	public float getXEx() {
		return this.getX();
	}

	@Override
	public float getYEx() {
		return this.getY();
	}

	/**
	 * Also true when the sprite is hidden but inside the camera view, for example after resetStatu
	 * while it still sits on screen.
	 */
	@Override
	public boolean isShoudRecovery() {
		return (getY() > Constants.BOTTOMY || getX() > Constants.RIGHTX
				|| getX() < Constants.LEFTX || getY() < Constants.TOPY)
				|| (!isVisible() && MyGame.getInstance().mCamera
						.isRectangularShapeVisible(this));
	}

	@Override
	public int getBlood() {
		return currentBlood;
	}

	public void initBlood(int blood) {
		originalBlood = blood;
		currentBlood = originalBlood;
	}

	@Override
	public boolean collideWithRole(Role role) {
		return this.collidesWith(role.getCollisionBodys());
	}

	@Override
	public void unRegisterMove() {
		this.clearEntityModifiers();
	}

	@Override
	public boolean isInCamera() {
		return MyGame.getInstance().mCamera.isRectangularShapeVisible(this);
	}

	@Override
	public void shoot() {
		if (gunList == null
				|| !MyGame.getInstance().mCamera.isRectangularShapeVisible(this)) {
			return;
		}
		for (int i = 0; i < gunList.size(); i++) {
			Gun gun = gunList.get(i);
			if (gun.isFire()) {
				gun.shoot();
			}
		}

	}

	@Override
	public Sprite getShadow() {
		return shadow;
	}

	@Override
	public int getCollisionHurt() {
		return collisionHurt;
	}

	/**
	 * Marks the hit for doUpdate's countdown and tints the sprite to 0.5 grey.
	 */
	@Override
	public void onCollisionWithRoleGun() {
		isHurt = true;
		this.setColor(0.5f, 0.5f, 0.5f);
		onHit();
	}

	private void onHit() {
	}

	@Override
	public void setReady() {
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}

	/**
	 * Launches the reward at this sprite's centre with prize 0, which leaves the reward's own
	 * prize as it is. There is no weighted pick here.
	 */
	@Override
	public void makePrize() {
		if (prize == 0) {
			return;
		}
		IEmenyAction reward = MyGame.getInstance().getGameScene()
				.getGameControler().getObject(prize);
		if (reward != null) {
			reward.move(this.getX() + this.getWidth() / 2, this.getY()
					+ this.getHeight() / 2, null, 0);
		}
	}

	protected void shadowMove() {
		if (shadow != null) {
			shadow.setPosition(getX() + 60, getY() + 100);
		}
	}

	/**
	 * Dead sprites are parked first, so in the same call the shadow follows them to the exit
	 * position.
	 */
	@Override
	public void doUpdate(float pSecondsElapsed) {
		if (currentBlood <= 0) {
			this.setPosition(Constants.EXITX, Constants.EXITY);
		}
		shadowMove();
		if (isHurt) {
			hurtCount--;
			if (hurtCount == 0) {
				hurtCount = 5;
				isHurt = false;
				this.setColor(1f, 1f, 1f);
			}
		}
	}
}
