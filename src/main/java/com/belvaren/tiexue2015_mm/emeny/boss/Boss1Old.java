/*
 * A boss that wanders near the top of the screen with two spinning side parts that follow it and
 * carry hidden anchor sprites its guns fire from. initCollision builds three hit boxes, and
 * initShoot then builds the side parts and seven guns. The side parts are not children of the
 * boss, so they must be added to the scene through attachChildEx. move shows the parts and zooms
 * the camera out. Each frame the boss drifts, speeds up the background, and about every 450 frames
 * changes which guns fire and how fast the parts spin; resetStatu hides everything again.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun2;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun3;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun4;
import com.belvaren.tiexue2015_mm.gun.emeny.EmenyGun2;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Boss1Old extends Boss

{
	
	private float xSpeed;
	private float ySpeed;
	/**
	 * Frames left before doMove picks a new random heading.
	 */
	private int moveCount = 50;
	
	
	/**
	 * Degrees added to each side part's rotation per frame; exchangeStatu changes them by phase.
	 */
	private float leftRotationSpeed = 10.0f;
	private float rightRotationSpeed = 10.0f;
	
	/**
	 * Bounds checked against the body's centre in doMove; moveTopLimit is negated there, so -50
	 * means a centre at or above y 50.
	 */
	private float moveLeftLimit = 50.0f; 
	private float moveRightLimit = 480.0f;
	private float moveTopLimit = -50f ;
	private float moveBottom = 100.0f;
	
	private Sprite right;
	private Sprite left;
	private Sprite rightEntity;
	private Sprite leftEntity;
	
	private Rectangle collisionBody;
	private Rectangle collisionLeft;
	private Rectangle collisionRight;
	
	
	private Boss1Gun1 gun1; 
	private Boss1Gun2 gun2; 
	private Boss1Gun3 gun3; 
	private EmenyGun2 gun4;
	
	private Boss1Gun2 gun5; 
	private Boss1Gun3 gun6; 
	private Boss1Gun4 gun7 ;
	
	

	/**
	 * Uses the "boss1Body" texture, enemy type 1001 and 2000 blood, starting at full blood.
	 */
	public Boss1Old(float fromX, float fromY) {
		super(fromX, fromY, (TextureRegion) MyGame.getInstance().getmTextureLoader().bossMap.get("boss1Body"));
	    emenyType = 1001;
		originalBlood = 2000;
		currentBlood = originalBlood;
	}
	
	/**
	 * Builds the side parts off screen at -20000 and snaps them to the boss on their first update.
	 * They take collisionLeft and collisionRight, so initCollision must already have run. They
	 * stay hidden and frozen until move.
	 */
	private void initLeftRight(){
		
		
		left =new Sprite(-20000,-20000,(TextureRegion) MyGame.getInstance().getmTextureLoader().bossMap.get("boss1Left")){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				
				// These offsets (-80, +210) must match the ones in move, or the part jumps on its
				// first update.
				setPosition(Boss1Old.this.getX()-80,Boss1Old.this.getY()+210);//左
				setRotation(mRotation+leftRotationSpeed);
			}
		};
		
		right = new Sprite(Boss1Old.this.getX()+220,210,(TextureRegion) MyGame.getInstance().getmTextureLoader().bossMap.get("boss1Right")){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				setPosition(Boss1Old.this.getX()+220,Boss1Old.this.getY()+210);//右
				setRotation(mRotation-rightRotationSpeed);
			}	
			
		};
		
		// Invisible anchor inside the left part; gun2 and gun3 fire from it, so their shots start
		// from the spinning part. deepCopy gives it a region of its own.
		leftEntity = new Sprite(15, 60,((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap.get("gps")).deepCopy()) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

			}
		};
		rightEntity = new Sprite(15, 50,((TextureRegion) MyGame.getInstance().getmTextureLoader().emenyMap.get("gps")).deepCopy()) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

			}
		};
		
		
		left.attachChild(collisionLeft);
		right.attachChild(collisionRight);
		
		leftEntity.setVisible(false);
		rightEntity.setVisible(false);
		
		left.attachChild(leftEntity);
		right.attachChild(rightEntity);
			
		left.setVisible(false);
		right.setVisible(false);
		left.setIgnoreUpdate(true);
		right.setIgnoreUpdate(true);
	}
	/**
	 * The side parts are placed in scene coordinates from the boss position, so they go straight
	 * into the scene rather than under the boss.
	 */
	public void attachChildEx(Scene scene){
		scene.attachChild(left);
		scene.attachChild(right);
	}
	
	

	@Override
	protected void initCollision() {

		// Only collisionBody hangs on the boss. The other two boxes are attached to the side parts
		// in initLeftRight, so they move and rotate with those parts.
		collider = new Shape[3];
		
		collisionBody= new Rectangle (5,10,210,285);
		collisionLeft = new Rectangle (0,0,70,100);
		collisionRight = new Rectangle(0,0,70,100);
	
		
		attachChild(collisionBody);
		
		collisionBody.setVisible(false);
		collisionLeft.setVisible(false);
		collisionRight.setVisible(false);


		collider[0] = collisionBody;
		collider[1] = collisionLeft;
		collider[2] = collisionRight;
	}
	
	@Override
	public void makeExplode(){
		IExplodeAble e = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
		e.move(getX(),getY());
		MyGame.getInstance().getGameScene().getExplodeVector().add(e);
	}

	@Override
	protected void initShoot() {
		super.initShoot();
		
		// Must come before the guns, because gun2, gun3, gun5 and gun6 are given the anchor
		// sprites made here.
		initLeftRight();
		
		gun1 = new Boss1Gun1(this);
		gun1.setFire(false);
		gun2 = new Boss1Gun2(leftEntity);
		gun2.setFire(false);
		gun3 = new Boss1Gun3(leftEntity);
		gun3.setFire(false);
		gun4 = new EmenyGun2(this);
		gun4.setFire(false);
		
		gun5 = new Boss1Gun2(rightEntity);
		gun5.setFire(false);
		gun6 = new Boss1Gun3(rightEntity);
		gun6.setFire(false);
		
		gun7 = new Boss1Gun4(this);
		gun7.setFire(false);
		
	
		
		gunList.add(gun3);
	
		gunList.add(gun2);
		gunList.add(gun1);
		gunList.add(gun4);
		
		gunList.add(gun5);
		gunList.add(gun6);
		gunList.add(gun7);

		// The boss starts in the same state as phase 0 of exchangeStatu, with only gun1 on. gun4
		// is switched off here and never turned on by exchangeStatu.
		gun1.setFire(true);
	
		gun2.setFire(false);
		gun5.setFire(false);
		gun3.setFire(false);
		gun6.setFire(false);

	}
	
	
	@Override
	public void move(float x, float y , String modifierNum , int prize)
	{
		super.move(x, y, modifierNum , prize);
		
		// Zooms out to 0.6 while the boss is live; resetStatu puts it back to 0.9.
		MyGame.getInstance().mCamera.setZoomFactor(0.6f);
		MyGame.getInstance().getGameScene().getBossMusic().resume();
		
		left.setVisible(true);
		left.setIgnoreUpdate(false);
		right.setVisible(true);
		right.setIgnoreUpdate(false);
		
		// Places the parts at once, so they are not drawn at -20000 for a frame.
		right.setPosition(x+220,y+210);
		left.setPosition(x-80,y+210);

	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);
		
		doMove(pSecondsElapsed);
		
		changeBgSpeed();
	}

	private boolean isChangingBgSpeed = true;
	/**
	 * Adds 1 to the scene's bgSpeed each frame until it reaches 110. After that the flag stays
	 * false, and nothing here sets it back.
	 */
	private void changeBgSpeed() {
		//背景放慢进行移动
		if (isChangingBgSpeed) {
			MyGame.getInstance().getGameScene().bgSpeed+=1f;
			if (MyGame.getInstance().getGameScene().bgSpeed >= 110) {
				isChangingBgSpeed = false;
			}
		}
	}
	


	private int tmpCount; 
	private int tmpFire;
	private void doMove(float pSecondsElapsed){
		// The step is per frame, not per second, and pSecondsElapsed is unused. xSpeed and ySpeed
		// lie in [-0.5, 0.5), so one frame moves at most 2.5 px across and 1 px down or up.
		this.setPosition(getX()+xSpeed*5, getY()+ySpeed*2);

		moveCount --;
		if(moveCount<=0){
			
			xSpeed =(float) (Math.random()-0.5);
			ySpeed =(float) (Math.random()-0.5);
			
			// Turns the new vertical direction upward when the centre is at or below y 100, and
			// downward when it is at or above y 50.
			if(getY()+getHeight()/2>=moveBottom){//向下移动上限制
				ySpeed =-Math.abs(ySpeed);
			}else if(getY()+getHeight()/2<=-moveTopLimit){
				ySpeed = Math.abs(ySpeed);
			}
	
			// Steers toward the role. If the centre is at least 50 px right of the role's x, the
			// boss moves left; if it is at least 50 px left, it moves right. Example: role x 300
			// and centre 360 gives 360 >= 350, so xSpeed turns negative. Inside that band the
			// random sign is kept.
			if(getX()+getWidth()/2>=MyGame.getInstance().getGameScene().getRole().getX()+50&&getX()+getWidth()/2>=moveLeftLimit){
				xSpeed = -Math.abs(xSpeed);
			}else if(getX()+getWidth()/2<=MyGame.getInstance().getGameScene().getRole().getX()-50&&getX()+getWidth()/2<=moveRightLimit){//v向左移动上限制
				xSpeed = Math.abs(xSpeed);
			}
			// The next heading lasts 0 to 99 frames; 0 makes it pick again on the next frame.
			moveCount = (int) (Math.random()*100);
		}
		
		// tmpCount is checked before it is increased, so the first phase change comes on the 451st
		// update.
		if(tmpCount>=450){
			exchangeStatu();
			tmpCount=0;
		}
		tmpCount++;
	}

	@Override
	public double getAngle(BaseSprite owner, BaseSprite opponent){
		double angle = 0;

		float x2 = opponent.getX()+opponent.getWidth()/2;
		float y2 = opponent.getY()+opponent.getHeight()/2;
		float x3 = owner.getX()+owner.getWidth()/2;
		float y3 = owner.getY()+owner.getHeight()/2;

		double deltax = x2 - x3;
		double deltay = y2 - y3;

		if (deltax == 0){

			if (y2 >= y3)
				deltax = Double.MIN_VALUE;
			else
				deltax = -Double.MIN_VALUE;

		}
		if (deltay == 0){

			if (x2 >= x3)
				deltay = Double.MIN_VALUE;
			else
				deltay = -Double.MIN_VALUE;

		}

		if (deltax > 0 && deltay > 0){

			angle = Math.atan(Math.abs(deltay / deltax));

		}else if (deltax < 0 && deltay > 0){

			angle = Math.PI - Math.atan(Math.abs(deltay / deltax));

		}else if (deltax < 0 && deltay < 0){

			angle = Math.PI + Math.atan(Math.abs(deltay / deltax));

		}else{
			angle = 2 * Math.PI - Math.atan(Math.abs(deltay / deltax));
		}
		return angle;
	}
	
	/**
	 * tmpFire cycles 1, 2, 3, 0, so the first change selects phase 1. Phase 0 fires gun1 with no
	 * spin. Phase 1 fires both anchor guns gun2 and gun5 at spin 2. Phase 2 fires gun3 and gun6 at
	 * spin 30. Phase 3 fires only gun7.
	 */
	private void exchangeStatu(){

		tmpFire ++;
	
		if(tmpFire>3)
			tmpFire = 0;
		
		switch(tmpFire){
			
		case 0:	
	
			leftRotationSpeed = 0;
			rightRotationSpeed =0;
			
			gun1.setFire(true);
			gun2.setFire(false);
			gun5.setFire(false);
			gun3.setFire(false);
			gun6.setFire(false);
			gun7.setFire(false);
		
			break;
			
			
		case 1:
			
			leftRotationSpeed = 2;
			rightRotationSpeed =2;
			
			gun1.setFire(false);
			gun2.setFire(true);
			gun5.setFire(true);
			gun3.setFire(false);
			gun6.setFire(false);
			gun7.setFire(false);

			break;
		case 2:
		
			leftRotationSpeed = 30;

			rightRotationSpeed =30;
			
			gun1.setFire(false);
			gun2.setFire(false);
			gun5.setFire(false);
			gun3.setFire(true);
			gun6.setFire(true);
			gun7.setFire(false);
			break;
		case 3:
			
			leftRotationSpeed = 0;
			rightRotationSpeed =0;
			
			gun1.setFire(false);
			gun2.setFire(false);
			gun5.setFire(false);
			gun3.setFire(false);
			gun6.setFire(false);
			gun7.setFire(true);
			
			break;
			
			
		}
	}
	
	@Override
	public boolean collisionWithRoleGun(Bullet gun){
		boolean hit = false;
		for(int i=0;i<collider.length;i++){

			Shape body = collider[i];
			if(gun.collidesWith(body)){
				hit = true;
				break;
			}
		}
		return hit;
	}
	

	@Override
	public void resetStatu(){	
		
		this.setRotation(0);
	
		this.setVisible(false);
		this.setIgnoreUpdate(true);
		left.setVisible(false);
		left.setIgnoreUpdate(true);
		right.setVisible(false);
		right.setIgnoreUpdate(true);
			
		currentBlood = originalBlood;
		if(gunList != null){

			for(int i=0;i<gunList.size();i++)
				gunList.get(i).resetStatu();
		}
		
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
	}


}
