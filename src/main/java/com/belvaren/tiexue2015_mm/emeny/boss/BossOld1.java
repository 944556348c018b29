/*
 * A two-part boss: a central body plus left and right side sprites that spin and follow the body
 * at fixed offsets. The side sprites are not children of the body, so attachChildEx must add them
 * to the scene. initShoot builds the side sprites and then six guns, four of them mounted on
 * hidden sprites inside the side pieces. Each update drifts the body randomly, keeping it within
 * 100 px of the role horizontally. Every 700 updates it cycles through three attack states, each
 * setting a spin speed and a pair of guns. A HaemalStrand child shows the remaining health.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import android.opengl.GLES20;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun2;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun3;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * @description_en The first Boss.
 */
public class BossOld1 extends Boss {

	/**
	 * left and right are the side pieces; leftEntity and rightEntity ride on them as gun mounts.
	 */
	private Sprite left;
	private Sprite right;
	private Rectangle collisionBody;
	private Rectangle collisionLeft;
	private Rectangle collisionRight;
	private Boss1Gun1 gun1;
	private Boss1Gun2 gun2;
	private Boss1Gun3 gun3;
	private EmenyGun2 gun4;
	private Boss1Gun2 gun5;
	private Boss1Gun3 gun6;
	private boolean leftRateUp;
	private boolean leftRateDown;

	private int moveCount = 50;
	private float xSpeed;
	private float ySpeed;

	private float leftRotationSpeed = 10f;
	private float rightRotationSpeed = 10f;

	private Sprite leftEntity;
	private Sprite rightEntity;
	private boolean rightRateUp;
	private boolean rightRateDown;

	private Statu statu;

	/**
	 * The statu enum.
	 */
	private enum Statu {
		type1, type2, type3, type4

	};

	/**
	 * Constructor.
	 * 
	 * @param pX
	 *            X.
	 * @param pY
	 *            Y.
	 * @param pTextureRegion
	 *            Texture.
	 */
	public BossOld1(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, (TextureRegion) MyGame.getInstance().getmTextureLoader().bossMap
				.get("boss1Body"));
		// Full health is 4000.
		emenyType = 1000;
		originalBlood = 4000;
		currentBlood = originalBlood;

		initHaemalStand();
	}

	private HaemalStrand mHaemalStrand;

	/**
	 * Initializing the HaemalStand.
	 */
	private void initHaemalStand() {

		// Centres a 400 px wide bar on the body horizontally. For a width of 200, x is 100 and the
		// bar spans local x −100 to 300. The HaemalStrand constructor attaches the bar to this
		// boss and, on each update, sets its width to blood × 400 / originalBlood, so 1000 of 4000
		// gives 100 px.
		float x = (400 - getWidth()) / 2;

		mHaemalStrand = new HaemalStrand(-x, 0, 400, 10, this);
		this.mHaemalStrand.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.mHaemalStrand.setAlpha(0.9f);

	}

	/**
	 * Init the monsters.
	 */
	private void initMonsters() {

	}

	/**
	 * Init the left and the right(I have two body).
	 */
	private void initLeftRight() {

		// The left piece starts far off-screen. While updates run, it snaps to (body x − 80, body
		// y + 210) every frame and spins by leftRotationSpeed degrees.
		this.left = new Sprite(-20000, -20000,
				(TextureRegion) MyGame.getInstance().getmTextureLoader().bossMap.get("boss1Left")) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				this.setPosition(BossOld1.this.getX() - 80, BossOld1.this.getY() + 210);
				this.setRotation(this.mRotation + leftRotationSpeed);

			}
		};
		this.right = new Sprite(220 + getX(), 210, (TextureRegion) MyGame.getInstance()
				.getmTextureLoader().bossMap.get("boss1Right")) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				super.onManagedUpdate(pSecondsElapsed);

				// The right piece follows at (body x + 220, body y + 210). It spins at the same
				// speed in the opposite direction.
				this.setPosition(BossOld1.this.getX() + 220, BossOld1.this.getY() + 210);
				this.setRotation(this.mRotation - leftRotationSpeed);

			}
		};

		// Each mount gets its own deepCopy of the "gps" region. As children of the spinning side
		// pieces, they rotate along with them.
		this.leftEntity = new Sprite(15, 60,
				((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap.get("gps"))
						.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		this.rightEntity = new Sprite(15, 50,
				((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap.get("gps"))
						.deepCopy()) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}

		};

		// This relies on initCollision having already created collisionLeft and collisionRight;
		// attaching them here makes those hit boxes move with the side pieces.
		left.attachChild(collisionLeft);
		right.attachChild(collisionRight);
		leftEntity.setVisible(false);
		rightEntity.setVisible(false);
		left.attachChild(leftEntity);
		right.attachChild(rightEntity);
		// The side pieces stay hidden and frozen until move wakes them.
		left.setVisible(false);
		right.setVisible(false);
		left.setIgnoreUpdate(true);
		right.setIgnoreUpdate(true);
	}

	public void attachChildEx(Scene pScene) {

		// The side pieces are scene-level entities, so the body's own attachment does not add them
		// to the scene.
		pScene.attachChild(left);
		pScene.attachChild(right);

	}

	@Override
	protected void initCollision() {

		// There are three hit boxes. The 110x285 body box at (55,10) is attached here. The two
		// 70x100 side boxes sit at their parent's origin once initLeftRight attaches them.
		collider = new Shape[3];
		collisionBody = new Rectangle(55, 10, 110, 285);
		collisionLeft = new Rectangle(0, 0, 70, 100);
		collisionRight = new Rectangle(0, 0, 70, 100);
		this.attachChild(collisionBody);
		collisionBody.setVisible(false);
		collisionLeft.setVisible(false);
		collisionRight.setVisible(false);
		collider[0] = collisionBody;
		collider[1] = collisionLeft;
		collider[2] = collisionRight;

	}

	@Override
	public void makeExplode() {
		IExplodeAble explode = MyGame.getInstance().getGameScene()
				.getGameControler().getExplode(2);
		explode.move(this.getX(), this.getY());
		MyGame.getInstance().getGameScene().getExplodeVector()
				.add(explode);
	}

	@Override
	protected void initShoot() {
		super.initShoot();
		// The side pieces and mounts must exist before guns are built on leftEntity and
		// rightEntity. gun1 and gun4 use the body; gun2 and gun3 use the left mount; gun5 and gun6
		// use the right mount.
		initLeftRight();
		gun1 = new Boss1Gun1(this);
		gun1.setFire(false);
		gunList.add(gun1);

		gun2 = new Boss1Gun2(leftEntity);
		gun2.setFire(false);
		gunList.add(gun2);

		gun3 = new Boss1Gun3(leftEntity);
		gun3.setFire(false);
		gunList.add(gun3);

		gun4 = new EmenyGun2(this);
		gun4.setFire(false);
		gunList.add(gun4);

		gun5 = new Boss1Gun2(rightEntity);
		gun5.setFire(false);
		gunList.add(gun5);

		gun6 = new Boss1Gun3(rightEntity);
		gun6.setFire(false);
		gunList.add(gun6);

		// Only gun1 fires at the start, which matches state 0 of exchangeStatu.
		gun1.setFire(true);
		gun2.setFire(false);
		gun5.setFire(false);
		gun3.setFire(false);
		gun6.setFire(false);

	}

	@Override
	public void move(float x, float y, String modifierNum, int prize) {

		super.move(x, y, modifierNum, prize);

		// The side pieces are woken and placed at their offsets right away, so they never show at
		// a stale position before their first update.
		left.setVisible(true);
		left.setIgnoreUpdate(false);
		right.setVisible(true);
		right.setIgnoreUpdate(false);

		right.setPosition(220 + x, y + 210);
		left.setPosition(x - 80, y + 210);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		super.onManagedUpdate(pSecondsElapsed);

		doMove(pSecondsElapsed);

	}

	/**
	 * Do the move.
	 * 
	 * @param pSecondsElapsed
	 *            Second elapsed.
	 */
	private void doMove(float pSecondsElapsed) {
		// A vertical step is at most 1.5 px and a horizontal step at most 2.5 px per update.
		this.setPosition(this.getX() + xSpeed * 5, this.getY() + ySpeed * 3);
		moveCount -= 1;
		if (moveCount <= 0) {
			xSpeed = (float) (Math.random() - 0.5);
			ySpeed = (float) (Math.random() - 0.5);

			// The vertical bounds apply to the top-left y, not the centre: at y >= 20 the boss
			// turns upward, and at y <= −150 it turns downward.
			if (this.getY() >= 20) {
				ySpeed = -Math.abs(ySpeed);
			} else if (this.getY() <= -150) {
				ySpeed = Math.abs(ySpeed);
			}

			// Horizontal steering tracks the role. With the role at x = 300, a boss at x = 420
			// gets a leftward xSpeed, and a boss at 190 gets a rightward one.
			if (this.getX() >= MyGame.getInstance().getGameScene().getRole()
					.getX() + 100) {
				xSpeed = -Math.abs(xSpeed);
			} else if (this.getX() <= MyGame.getInstance().getGameScene()
					.getRole().getX() - 100) {
				xSpeed = Math.abs(xSpeed);
			}

			moveCount = (int) (Math.random() * 100);

		}

		// The first switch happens on the 701st update, and each later one 700 updates after that.
		if (tmpCount >= 700) {

			exchangeStatu();
			tmpCount = 0;

		}

		tmpCount += 1;

	}

	/**
	 * The time count while generating the monsters.
	 */
	private int makeEmenyCount = 30;

	/**
	 * Make the monsters.
	 */
	private void makeEmeny() {

	}

	/**
	 * Calculates the angle from the source sprite to the destination sprite.
	 * 
	 * @param owner
	 *            The src.
	 * @param opponent
	 *            The dst.
	 * @return The angle.
	 */
	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent) {
		double x2 = opponent.getX() + opponent.getWidth() / 2;
		double y2 = opponent.getY() + opponent.getHeight() / 2;

		double x1 = owner.getX() + owner.getWidth() / 2;
		double y1 = owner.getY() + owner.getHeight() / 2;

		double deltax = x2 - x1;
		double deltay = y2 - y1;

		// A zero delta becomes a signed MIN_VALUE so the quadrant tests always pick a branch. A
		// target straight above gets deltax = −MIN_VALUE, lands in the third branch, and yields π
		// + π/2 = 3π/2.
		if (deltax == 0) {
			if (y2 >= y1) {
				deltax = Double.MIN_VALUE;
			} else {
				deltax = -Double.MIN_VALUE;
			}
		}

		if (deltay == 0) {
			if (x2 >= x1) {
				deltay = Double.MIN_VALUE;
			} else {
				deltay = -Double.MIN_VALUE;
			}
		}

		double angle = 0;

		if (deltax > 0 && deltay > 0) {
			angle = Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay > 0) {
			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
		} else if (deltax < 0 && deltay < 0) {
			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
		} else {
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
		}

		return angle;

	}

	/**
	 * Ramps the left rotation speed up or down while the matching flag is set.
	 */
	private void updateLeft() {
		// Each call moves the speed by 0.1, stopping once it reaches 20 going up or 0 going down.
		// From 10, the upward ramp takes about 100 calls. With both flags set, the two changes
		// cancel.
		if (leftRateUp) {
			leftRotationSpeed += 0.1f;
			if (leftRotationSpeed >= 20f) {
				leftRateUp = false;
			}
		}

		if (leftRateDown) {

			leftRotationSpeed -= 0.1f;
			if (leftRotationSpeed <= 0) {
				leftRateDown = false;
			}

		}
	}

	/**
	 * Left boss rotate up.
	 */
	private void makeLeftRateUP() {

		leftRateUp = true;
	}

	/**
	 * Left boss rotate down.
	 */
	private void makeLeftRateDown() {
		leftRateDown = true;
	}

	private int tmpCount;
	private int tmpFire;

	/**
	 * Exchangeing the boss statu.
	 */
	private void exchangeStatu() {

		// Cycles 1, 2, 0… starting from 0. State 0 stops the spin and fires gun1. State 1 spins
		// slowly (5) and fires gun2 and gun5, one per side. State 2 spins fast (40) and fires gun3
		// and gun6. Until the first switch, the spin stays at its initial 10.
		tmpFire += 1;

		if (tmpFire > 2) {
			tmpFire = 0;
		}

		switch (tmpFire) {
		case 0:

			leftRotationSpeed = 0f;

			gun1.setFire(true);
			gun2.setFire(false);
			gun5.setFire(false);

			gun3.setFire(false);
			gun6.setFire(false);

			break;
		case 1:

			leftRotationSpeed = 5f;

			gun1.setFire(false);
			gun2.setFire(true);
			gun5.setFire(true);

			gun3.setFire(false);
			gun6.setFire(false);

			break;
		case 2:

			leftRotationSpeed = 40f;

			gun1.setFire(false);
			gun2.setFire(false);
			gun5.setFire(false);

			gun3.setFire(true);
			gun6.setFire(true);

			break;

		}

	}

	@Override
	public boolean collisionWithRoleGun(Bullet bullet) {

		boolean hit = false;
		// A bullet touching the body or either side box counts as a hit, and the scan stops at the
		// first match.
		for (int i = 0; i < collider.length; i++) {
			Shape shape = collider[i];
			if (bullet.collidesWith(shape)) {
				hit = true;
				break;
			}

		}
		return hit;

	}

}
