/*
 * A boss enemy that, once placed by move, zooms the camera out to 0.6, shows the danger warning
 * and resumes the boss music. On every frame it drifts on a random heading that keeps it in a
 * vertical band and pulls it toward the player's x position, and it speeds up the scene
 * background. A frame counter hands the firing turn to one of its three guns at a time. Player
 * bullets are tested against three hidden rectangles attached as children.
 */
package com.belvaren.tiexue2015_mm.emeny.boss;

import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.AnimatedEmeny;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.gun.emeny.Boss1Gun1;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_2;
import com.belvaren.tiexue2015_mm.gun.emeny.BossGun_4;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boss4Old extends AnimatedEmeny {

	

	
	private Boss1Gun1 gun1;
	private BossGun_4 gun2;
	private BossGun_2 gun3;
	
	/**
	 * tmpCount counts frames between gun switches; tmpFire holds the index (0 to 2) of the gun now
	 * firing.
	 */
	private int tmpCount;
	private int tmpFire;
	/**
	 * Heading components in [-0.5, 0.5); doMove scales them by 5 and 8, so a frame moves the boss
	 * at most 2.5 px across and 4 px down or up.
	 */
	private float xSpeed;
	private float ySpeed;
	
	/**
	 * Frames left before a new heading is drawn; it starts at 50 and is later reset to a random 0
	 * to 99.
	 */
	private int moveCount =50;	
	
	private float moveLeftLimit =50;
	private float moveRightLimit =480;
	/**
	 * Compared negated, so the body's centre is kept between y 50 and moveBottom (100).
	 */
	private float moveTopLimit =-50;
	private float moveBottom =100;		
	
	 private boolean isChangingBgSpeed =true;
	
	private Rectangle collisionBody;
	private Rectangle collisionLeft;
	private Rectangle collisionRight;

	
	public Boss4Old(float pX, float pY) {
		super(pX, pY,
				(TiledTextureRegion)MyGame.getInstance().getmTextureLoader().bossMap.get("boss4Body"));
		emenyType =1004;
		originalBlood=5000;
		currentBlood=originalBlood;
		animate(200);
		

	}

	@Override
	protected void initCollision() {
		collider =new Shape[3];		
		
		// Attached as children, so these boxes are in the boss's local coordinates and follow it;
		// they are hidden below and serve only as hit areas.
		collisionBody =new Rectangle(110, 35, 80, 120);
		attachChild(collisionBody);
		collider[0] =collisionBody;			
	
		collisionLeft =new Rectangle(20, 180, 60, 60);
		attachChild(collisionLeft);
		collider[1] =collisionLeft;		
		
		collisionRight =new Rectangle(200, 180, 60, 60);
		attachChild(collisionRight);
		collider[2] =collisionRight;		
		
		collisionBody.setVisible(false);	
		collisionLeft.setVisible(false);
		collisionRight.setVisible(false);
		
	}

	@Override
	public void makeExplode() {
				IExplodeAble explode =MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
				explode.move(getX(), getY());
				MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
				
				
		
	}
	
	@Override
	protected void initShoot() {
		super.initShoot();
		
		gun1 =new Boss1Gun1(this);		
		gun2 =new BossGun_4(this);		
		gun3 =new BossGun_2(this);		
		
		gunList.add(gun1);
		gunList.add(gun2);
		gunList.add(gun3);
		
		// Only gun1 fires at first; exchangeStatu passes the turn on to gun2, then gun3.
		gun1.setFire(true);
		gun2.setFire(false);
		gun3.setFire(false);
		
		
	}
	@Override
	public void move(float x, float y, String modifierNum, int prize) {
		setPosition(x, y);
		MyGame.getInstance().mCamera.setZoomFactor(0.6f);
		MyGame.getInstance().getGameScene().getMyHUD().showDanger();
		MyGame.getInstance().getGameScene().getBossMusic().resume();
		
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Movement and the background ramp run once per frame with fixed steps, so their speed
		// depends on frame rate; pSecondsElapsed does not scale them.
		super.onManagedUpdate(pSecondsElapsed);		
		doMove(pSecondsElapsed);
		changeBgSpeed();
	}

	private void changeBgSpeed() {
		if (isChangingBgSpeed){
			MyGame.getInstance().getGameScene().bgSpeed+=1;
			if (MyGame.getInstance().getGameScene().bgSpeed>=100){
				isChangingBgSpeed=false;
			}
		}
		
	}

	

	private void doMove(float pSecondsElapsed) {

		setPosition(getX()+xSpeed*5, getY()+ySpeed*8);				
		
		moveCount--;
		if (moveCount<=0){
						

			xSpeed =(float)(Math.random()-0.5);
			ySpeed =(float)(Math.random()-0.5);
			if (getY()+getHeight()/2>=moveBottom){
				ySpeed =-Math.abs(ySpeed);
				
			}else if (getY()+getHeight()/2<=-moveTopLimit){
				ySpeed =Math.abs(ySpeed);
			}
			// The boss chases the role's x: more than 50 px to its right (and at or past x 50) it
			// turns left, more than 50 px to its left (and at or before x 480) it turns right;
			// inside that 100 px window the random sign stays.
			if (getX()+getWidth()/2>=MyGame.getInstance().getGameScene().getRole().getX()+50 && getX() +getWidth()/2>=moveLeftLimit){
				xSpeed =-Math.abs(xSpeed);				
			}else if (getX()+getWidth()/2<=MyGame.getInstance().getGameScene().getRole().getX()-50 && getX() +getWidth()/2<=moveRightLimit){
				xSpeed =Math.abs(xSpeed);
			}
			

			
			
			
			// A draw of 0 gives a new heading on the very next frame, since the counter then drops
			// to -1.
			moveCount =(int)(Math.random()*100);
		}
		// tmpCount is tested before it grows, so the first switch lands on the 451st frame and
		// later ones every 450 frames.
		if (tmpCount>=450){
			exchangeStatu();
			tmpCount =0;
		}
		tmpCount++;
		
	}

	private void exchangeStatu() {
		tmpFire++;
		if (tmpFire>2){
			tmpFire =0;
		}
		switch (tmpFire) {
		case 0:
			gun1.setFire(true);
			gun2.setFire(false);
			gun3.setFire(false);
			break;
			
		case 1:
			gun1.setFire(false);
			gun2.setFire(true);
			gun3.setFire(false);
			break;
			
		case 2:
			gun1.setFire(false);
			gun2.setFire(false);
			gun3.setFire(true);
			break;


		default:
			break;
		}
		
		
	}

	/**
	 * Returns the direction from owner's centre to opponent's centre in radians within [0, 2π). A
	 * zero delta is nudged to ±Double.MIN_VALUE so one quadrant branch always applies; if both
	 * centres coincide, both become +MIN_VALUE and the result is π/4.
	 */
	public double getAngle(BaseSprite owner, BaseSprite opponent) {

		float x2=opponent.getX()+opponent.getWidth()/2;
		float y2=opponent.getY()+opponent.getHeight()/2;
		float x1=owner.getX()+owner.getWidth()/2;		
		float y1=owner.getY()+owner.getHeight()/2;
		double deltax =x2-x1;		
		double deltay =y2-y1;	
		if (deltax==0){
			if (y2>=y1){
				deltax =Double.MIN_VALUE;
			}else {
				deltax =-Double.MIN_VALUE;
			}
		}
		if (deltay==0){
			if (x2>=x1){
				deltay =Double.MIN_VALUE;
			}else {
				deltay =-Double.MIN_VALUE;
			}
		}
		// Example: deltax 10, deltay 10 gives π/4; deltax -10, deltay 10 gives 3π/4; deltax 10,
		// deltay -10 falls to the last branch and gives 7π/4.
		double angle =0;  
		
		if (deltax>0 && deltay>0 ){ //第一象限                    
			angle =Math.atan(Math.abs(deltay/deltax));
					
		}else if (deltax<0 &&deltay>0){//第二象限			
			angle =Math.PI-Math.atan(Math.abs(deltay/deltax));						
		}else if (deltax<0 &&deltay<0){ //第三象限
			angle =Math.PI+Math.atan(Math.abs(deltay/deltax));			
		}else { //第四象限
			angle =Math.PI*2-Math.atan(Math.abs(deltay/deltax));			
		}		
		return angle;
	}
	
	@Override
	public boolean collisionWithRoleGun(Bullet gun) {
		boolean collided =false;
		
		for (int i = 0; i  < collider.length; i++) {
			Shape body = collider[i];
			if (gun.collidesWith(body)) {
				collided=true;
				break;
			}
		}
		
		return collided;
	}
	
	@Override
	public void resetStatu() {
		setRotation(0);
		setVisible(false);
		setIgnoreUpdate(true);
		currentBlood =originalBlood;	
		if (gunList!=null){
			for (int i = 0; i < gunList.size(); i++) {
				gunList.get(i).resetStatu();
			}
			
		}
		// Returns the zoom that move changed to 0.6.
		MyGame.getInstance().mCamera.setZoomFactor(0.9f);
		
	}
	


	
	

}
