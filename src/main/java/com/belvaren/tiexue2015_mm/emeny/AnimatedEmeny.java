/*
 * Implements an animated enemy sprite that starts hidden off-screen, is launched by move onto a
 * path fetched from a ModifierManager, and is stepped each frame by doUpdate. Hits from role
 * bullets set isHurt and a grey tint that doUpdate clears after a countdown, and when blood
 * reaches zero doUpdate parks the sprite at the exit position. resetStatu returns it to the
 * hidden, full-blood state and resets its guns, so the same object can be launched again. An
 * optional shadow sprite, created by subclasses in initShadow, follows at a fixed offset and is
 * shown and hidden along with it.
 */
package com.belvaren.tiexue2015_mm.emeny;

import com.belvaren.action.ModifierManager;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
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
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedEmeny extends AbstractAnimatedEmeny implements
		IEmenyAction {
	/**
	 * Updates left in the hit tint: it starts at 3, so the first flash lasts three doUpdate calls,
	 * and doUpdate then reloads it with 5, so later flashes last five. A new hit does not reload
	 * it, so a hit during a flash does not lengthen that flash.
	 */
	protected int hurtCount = 3;
	protected boolean isHurt;
	protected Shape[] collider;
	private IEntityModifier modifier;
	private ModifierManager modifierManager;
	protected int emenyType;
	protected List<EmenyGun> gunList;
	protected int originalBlood;
	protected int currentBlood;
	protected int gunCount;
	protected int prize;
	protected int collisionHurt;
	protected AnimatedSprite shadow;

	/**
	 * Starts at (-1000,-1000), hidden and skipped by updates, until setReady and move bring it in.
	 * The init hooks run here during super-construction, so subclass overrides run before the
	 * subclass's own field initializers. Health starts at 1 through initBlood, which also sets
	 * currentBlood.
	 */
	public AnimatedEmeny(float pX, float pY,
			TiledTextureRegion tiledTextureRegion) {
		super(-1000, -1000, tiledTextureRegion);
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		initCollision();
		initMove();
		initShadow();
		initShoot();
		originalBlood = 1;
		collisionHurt = 30;
		initBlood(originalBlood);
	}

	protected void initShadow() {

	}

	/**
	 * The base initShadow leaves shadow null, so only subclasses that assign it in initShadow have
	 * a shadow to attach here.
	 */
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

	/**
	 * Tints to 0.8 grey; disShowHitEffect restores full white once doUpdate's countdown reaches
	 * zero.
	 */
	protected void showHitEffect() {
		this.setColor(0.8f, 0.8f, 0.8f);
	}

	protected void disShowHitEffect() {
		this.setColor(1f, 1f, 1f);
	}

	protected void initCollision() {
	}

	/**
	 * Takes explosion 2 from the controller, skips when it returns null, and queues it at this
	 * sprite's top-left corner.
	 */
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

	protected void initMove() {
		modifierManager = new ModifierManager(this);
	}

	@Override
	public boolean isDeath() {
		return currentBlood <= 0;
	}

	/**
	 * Expects move to have run at least once, since modifier is null until move stores one and it
	 * is reset here without a check. Clearing prize means makePrize drops nothing until a later
	 * move passes a non-zero prize.
	 */
	@Override
	public void resetStatu() {
		prize = 0;
		if (shadow != null) {
			shadow.setVisible(false);
			shadow.setIgnoreUpdate(true);
		}
		modifier.reset();
		this.clearEntityModifiers();
		this.setRotation(0);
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

	/**
	 * A prize of 0 keeps the stored prize, which lets makePrize launch a reward without
	 * overwriting the reward's own prize. The modifier looked up by modifierNum replaces the
	 * stored one that resetStatu later resets.
	 */
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		if (prize != 0) {
			this.prize = prize;
		}
		if (shadow != null) {
			shadow.setVisible(true);
			shadow.setIgnoreUpdate(false);
		}
		this.setPosition(x, y);
		modifier = modifierManager.getModifier(modifierNum);
		this.registerEntityModifier(modifier);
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
	 * True once the sprite is past any of the four Constants bounds, for example a y greater than
	 * BOTTOMY after it leaves the bottom edge.
	 */
	@Override
	public boolean isShoudRecovery() {
		return (getY() > Constants.BOTTOMY || getX() > Constants.RIGHTX
				|| getX() < Constants.LEFTX || getY() < Constants.TOPY);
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

	/**
	 * Fires only while the camera can see this sprite, and then only the guns whose isFire returns
	 * true.
	 */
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
	public int getCollisionHurt() {
		return collisionHurt;
	}

	@Override
	public void onCollisionWithRoleGun() {
		isHurt = true;
		showHitEffect();
	}

	@Override
	public void setReady() {
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}

	/**
	 * Prize 10007 is a weighted pick: Math.random() below 0.45 yields object 10007, otherwise
	 * object 10001, so roughly 45% against 55%. The reward is launched at this sprite's centre
	 * with no modifier key and prize 0.
	 */
	@Override
	public void makePrize() {
		if (prize == 0) {
			return;
		}
		IEmenyAction reward;
		if (prize == 10007) {
			if (Math.random() - 0.45 < 0) {
				reward = MyGame
						.getInstance()
						.getGameScene()
						.getGameControler()
						.getObject(prize);
			} else {
				reward = MyGame
						.getInstance()
						.getGameScene()
						.getGameControler()
						.getObject(10001);
			}
		} else {
			reward = MyGame
					.getInstance()
					.getGameScene()
					.getGameControler()
					.getObject(prize);
		}
		if (reward != null) {
			reward.move(this.getX() + this.getWidth() / 2, this.getY()
					+ this.getHeight() / 2, null, 0);
		}
	}

	/**
	 * Returns the direction in radians, from 0 to 2π measured from +x toward +y, from the centre
	 * of sp to the centre of the role. Zero deltas become ±Double.MIN_VALUE so the ratio is never
	 * NaN and one quadrant branch always applies; with deltax 0 and deltay 3, deltax becomes
	 * MIN_VALUE, the ratio is infinite and the angle is π/2, and coincident centres give π/4.
	 */
	public double getAngle(BaseSprite sp) {
		Role role = MyGame.getInstance().getGameScene().getRole();
		float rolecentX = role.getX() + role.getWidth() / 2;
		float rolecentY = role.getY() + role.getHeight() / 2;
		float spcentX = sp.getX() + sp.getWidth() / 2;
		float spcentY = sp.getY() + sp.getHeight() / 2;
		double deltax = rolecentX - spcentX;
		double deltay = rolecentY - spcentY;
		if (deltax == 0) {
			if (rolecentY >= spcentY) {
				deltax = Double.MIN_VALUE;
			} else {
				deltax = -Double.MIN_VALUE;
			}
		}
		if (deltay == 0) {
			if (rolecentX >= spcentX) {
				deltay = Double.MIN_VALUE;
			} else {
				deltay = -Double.MIN_VALUE;
			}
		}
		double angle = 0;

		// Quadrant fix-up: deltax -3, deltay 3 gives π - π/4 = 3π/4; deltax 3, deltay -3 falls to
		// the last branch and gives 2π - π/4 = 7π/4.
		if (deltax > 0 && deltay > 0) {
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay > 0) {
			angle = Math.PI - (Math.atan(Math.abs(deltay / deltax)));
		} else if (deltax < 0 && deltay < 0) {
			angle = Math.PI + (Math.atan(Math.abs(deltay / deltax)));
		} else {
			angle = Math.PI * 2 - (Math.atan(Math.abs(deltay / deltax)));
		}
		return angle;
	}

	@Override
	public AnimatedSprite getShadow() {
		return shadow;
	}

	/**
	 * Keeps the shadow at a fixed (60, 100) offset from this sprite's top-left corner.
	 */
	protected void shadowMove() {
		if (shadow != null) {
			shadow.setPosition(getX() + 60, getY() + 100);
		}
	}

	/**
	 * The shadow moves before the death check, so in the call that parks the sprite at EXITX/EXITY
	 * the shadow stays at the old position until the next call. A dead sprite is parked again on
	 * every call.
	 */
	@Override
	public void doUpdate(float pSecondsElapsed) {
		shadowMove();
		if (currentBlood <= 0) {
			this.setPosition(Constants.EXITX, Constants.EXITY);
		}
		if (isHurt) {
			hurtCount--;
			if (hurtCount == 0) {
				hurtCount = 5;
				isHurt = false;
				disShowHitEffect();
			}
		}
	}
}
