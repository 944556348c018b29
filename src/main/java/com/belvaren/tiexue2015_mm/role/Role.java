/*
 * Player aircraft sprite that the game scene drives each frame. move() steers it toward the touch
 * point held in Input and ticks the invincibility and speed-boost counters, while doUpdate() keeps
 * the shadow in place and fires. Health lives in currentBlood; onHurt() checks it and either
 * respawns the role through comeToStage() while the scene's plane count is above zero, or shows
 * the rebirth prompt on the HUD. Guns come from a gunList set from outside, and the two Helper
 * sprites copy the role's turn animations and fire with it. Entry, exit and mission-end flights
 * are entity-modifier sequences whose finish callbacks re-enable the scene's touch and checks.
 */
package com.belvaren.tiexue2015_mm.role;

import android.view.KeyEvent;

import com.belvaren.equipment.Helper;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.game.Input;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.gun.role.RoleGun;
import com.belvaren.tiexue2015_mm.util.Constants;

import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public abstract class Role extends AnimatedSprite{
	public AnimatedSprite shield;
	/**
	 * Number of checkInvincible calls the shield lasts, counted down by one on each call to
	 * move().
	 */
	private int shieldTime = 500;
	public enum Statu{
	    READY,
	    ALIVE,
	    DEATH
	}
	private Statu statu;
	
	private MyGame mContext;
	// 命中区域
	protected Rectangle collisionBodys;
	// 当前生命值
	protected int  currentBlood;
	// 原始生命值
	protected int  originalBlood;
	// 速度
	protected int originalSpeed;// 初始速度
	protected int currentSpeed;// 当前速度
	protected int maxSpeed;// 最高速度
	protected int invicibleCount;// 无敌状态的时间
	protected boolean isInvincible;// 是否处于无敌状态
	protected boolean isTurningLeft;// 是否正在左转
	protected boolean isTurningRight;// 是否正在右转
	protected boolean isSpeedMax;// 是否是高速
	protected int speedCount;// 最高速度的时间
	
 /**
  * Velocity in pixels per second. move() multiplies it by the elapsed seconds, and it is set
  * either from the touch point or through setVelocityX/Y.
  */
 protected   float directionX = 0;
 protected   float directionY = 0;
	
	// 阴影
	protected AnimatedSprite shadow;
	
	final protected int DEATH_VIBRATE_TIME = 50;
	
	public boolean isFire;
	protected boolean isMove;
	private boolean isLive;
	
	/**
	 * The init steps run inside the super constructor, before any subclass constructor body runs,
	 * so subclass overrides of initCollision and initShadow only assign base fields; speeds and
	 * blood are set by the subclass afterwards. The role starts hidden and skipped by updates,
	 * showing frame 4 once it is made visible.
	 */
	public Role(float pX, float pY, TiledTextureRegion mRoleTextureRegion) {
		super(pX, pY, mRoleTextureRegion);
		mContext = MyGame.getInstance();
		initStatu();
		initCollision();
		initShadow();
		initBlood(100);
		
		setCurrentTileIndex(4);// 父类方法，设置初始显示的帧
		initHelper();
		initShield();
		 
		this.mVisible = false;
		this.mIgnoreUpdate = true;
	}
	/**
	 * Centres the shield on the role when the shield is the larger one: a role 100 wide and a
	 * shield 160 wide give offsetX = 30 and a position of -30. The region is deep-copied so each shield
	 * keeps its own animation frame.
	 */
	protected void initShield() {
		shield=new AnimatedSprite(0, 0,MyGame.getInstance().getmTextureLoader().roleMap.get("shield").deepCopy()) ;
		float offsetX=Math.abs(this.getWidth()/2-shield.getWidth()/2);
		float offsetY=Math.abs(this.getHeight()/2-shield.getHeight()/2);
		shield.setPosition(-offsetX, -offsetY);
		shield.animate(60);
		attachChild(shield);
		shield.setVisible(false);
		shield.setIgnoreUpdate(true);
	}
	/**
	 * Shows the shield and makes the role invincible for shieldTime ticks; checkInvincible hides
	 * the shield again when the count runs out.
	 */
	public void useShield(){
		showShield();
		logicShield();
	}
	private void logicShield() {
		beInvincible(shieldTime);
	}
	private void disShowShield() {
		shield.setVisible(false);
		shield.setIgnoreUpdate(true);
	}
	private void showShield() {
		shield.setVisible(true);;
		shield.setIgnoreUpdate(false);
	}

	protected Helper helper1;
	protected Helper helper2;
	private void initHelper() {
		// Both helpers start parked at (-20000, -20000), the same spot move() uses for a dead
		// role. callHelper later brings them in.
		helper1=new Helper(-20000, -20000);
		helper2=new Helper(-20000, -20000);
		helper1.setRelativeXY(100, 100, 40, 130);
		helper2.setRelativeXY(100, 100, 40, 130);
	}

	protected void initShadow() {

	}

	public void attShadow(){
		// The shadow hangs from the child scene, not from the role, so it does not follow the role
		// by itself; doUpdate and move position and hide it explicitly.
		mContext.getGameScene().getChildScene().attachChild(shadow);
	}
	private void initStatu() {
		setStatu(Statu.READY);	
	}

	// 初始化射击方式
	protected void initShoot() {

	}

	protected int currentGun;
	protected int mFireLeve;
	
     // 小飞机射出的子弹
	public void shoot() {

		// Only guns whose own fire flag is on will shoot, so exchangeGun decides which gun is
		// active. The helpers fire as well, but only when a gun list has been set.
		if (isFire) {
			if(gunList!=null){
				for (int i = 0; i < gunList.size(); i++) {
					// 遍历所有枪
					Gun gun = gunList.get(i);
					if (gun.isFire()) {
						gun.shoot();
					}
				} 
				helper1.shoot();
				helper2.shoot();
			}
		}
		
	}
	/**
	 * 飞行器死亡后爆炸
	 */
	public void makeExplode() {
		
		// Places up to five explosions: first at (-150,-150) from the role, then at its own
		// position, then at (-150,+150), (+150,+150) and (+150,-150). If the first request returns
		// null, none is placed; each later one is skipped on its own when its request returns
		// null.
		IExplodeAble explosion;
		explosion = mContext.getGameScene().getGameControler()
				.getExplode(100);
		if (explosion != null) {
			explosion.move(this.getX() - 150, this.getY() - 150);
			mContext.getGameScene().getExplodeVector().add(explosion);
			
			
			
			explosion = mContext.getGameScene().getGameControler()
					.getExplode(100);
			if (explosion != null) {
				explosion.move(this.getX(), this.getY());
				mContext.getGameScene().getExplodeVector().add(explosion);
			}
			
			
			explosion = mContext.getGameScene().getGameControler()
					.getExplode(100);
			if (explosion != null) {
				explosion.move(this.getX() - 150, this.getY() +150);
				mContext.getGameScene().getExplodeVector().add(explosion);
			}
			
			explosion = mContext.getGameScene().getGameControler()
					.getExplode(100);
			if (explosion != null) {
				explosion.move(this.getX() + 150, this.getY() + 150);
				mContext.getGameScene().getExplodeVector().add(explosion);
			}
			
			explosion = mContext.getGameScene().getGameControler()
					.getExplode(100);
			if (explosion != null) {
				explosion.move(this.getX() + 150, this.getY() - 150);
				mContext.getGameScene().getExplodeVector().add(explosion);
			}
			
			
			
		}

	}
	
	public void doUpdate(){
		// The shadow trails the role by a fixed offset of 60 right and 120 down. It needs a
		// non-null shadow, which only subclasses create.
		shadow.setPosition(this.getX()+60, this.getY()+120);
		if(isFire){
			shoot();
		}
	}
	// 初始化命中块信息
	protected void initCollision() {
		
	}

	public int getCurrentBlood() {
		return currentBlood;
	}

	/**
	 * Clamps to the range 0..originalBlood. With originalBlood 100, setting 130 stores 100 and
	 * setting -5 stores 0.
	 */
	public void setCurrentBlood(int blood) {
		if (blood >= originalBlood) {
			currentBlood = originalBlood;
		}else{
			currentBlood = blood;
		}
		if(currentBlood<0){
			currentBlood=0;
		}
	}
	public void move(float pSecondsElapsed) {
		

		if (Input.isDown) {
			// A 6-pixel dead zone on both axes: within it the role stops instead of jittering
			// around the touch point.
			float  distanceX=Math.abs(Input.xPos-this.getX());
			float  distanceY=Math.abs(Input.yPos-this.getY());
			if (distanceX>6||distanceY>6) {

				// Speed grows with distance. With currentSpeed 45 and a touch 100 px to the right,
				// directionX is 4500; at 0.016 s per frame that is 72 px, leaving 28 px, and the
				// next step is about 20 px.
				directionX=(Input.xPos-this.getX())*currentSpeed;
				directionY=(Input.yPos-this.getY())*currentSpeed;
			  
				

				// The turn animation starts only when the sign of directionX changes, so it is not
				// restarted every frame.
				if (directionX>0 && !isTurningRight) {
					actionRight();
				}else if(directionX<0 && !isTurningLeft){
					actionLeft();
				}
			}else {
				directionX = 0;
				directionY = 0;
			}
		}
		// The turn flags track the current velocity even when nothing is pressed, so a velocity
		// set from outside also counts.
		isTurningRight = directionX>0;
		isTurningLeft = directionX<0;

		
		if(isMove){
			Translate(directionX*pSecondsElapsed, directionY*pSecondsElapsed);
		}
		
		
		// Both counters drop once per move call, so their durations are counted in frames, not in
		// seconds.
		checkInvincible();
		
		checkSpeedMax();
		
		// While blood is zero or less, every call parks the role, hides the shadow, clears input
		// and disables touch again.
		if (currentBlood <= 0) {
			this.setPosition(-20000, -20000);
			shadow.setVisible(false);
			Input.reset();
			MyGame.getInstance().getGameScene().setTouchAble(false);
			
		}
		
	}
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

	private void checkInvincible() {
		if (isInvincible) {
			invicibleCount--;
			// Flipping visibility on each tick makes the role and its shadow blink until the count
			// reaches zero.
			setVisible(!isVisible());
			if (invicibleCount <= 0) {
				invicibleCount = 0;
				isInvincible = false;
				setVisible(true);
				disShowShield();
			}
		}

	}

	private void checkSpeedMax() {
		if (isSpeedMax) {
			speedCount--;
			if (speedCount <= 0) {
				speedCount = 0;
				isSpeedMax = false;
				resetSpeed();
			}
		}

	}

	// 受击时特效
	private void beHit() {
		
		 mContext.getGameScene().makeVibrate();

	}
	protected void actionLeft() {
		// Plays frames 0–4 once, without looping. The duration array must hold one entry per
		// frame: five here, and four for frames 9–12 in actionRight.
		this.animate(leftAction, 0, 4, false);
		shadow.animate(leftAction, 0, 4, false);
		helper1.animate(leftAction, 0, 4, false);
		helper2.animate(leftAction, 0, 4, false);
		helper1.shadow.animate(leftAction, 0, 4, false);
		helper2.shadow.animate(leftAction, 0, 4, false);

	}

	protected void actionRight() {
		this.animate(rightAction, 9, 12, false);
		shadow.animate(rightAction, 9, 12, false);
		helper1.animate(rightAction, 9, 12, false);
		helper1.shadow.animate(rightAction, 9, 12, false);
		helper2.animate(rightAction, 9, 12, false);
		helper2.shadow.animate(rightAction, 9, 12, false);
	}
	// 左侧动画
		protected long[] leftAction = { 100, 100, 100, 100, 100 };
		// 右侧动画
		protected long[] rightAction = { 100, 100 ,100 ,100 };

	private boolean isComingToStage;

	public boolean isComingToStage() {
		return isComingToStage;
	}

	public void setComingToStage(boolean isComingToStage) {
		this.isComingToStage = isComingToStage;
	}

	/**
	 * Moves relative to the current position; move() passes the velocity already scaled by the
	 * elapsed seconds.
	 */
	protected void Translate(float x, float y) {
		float x0 = this.getX();
		float y0 = this.getY();

		this.setPosition(x0 + x, y0+ y);
		

	}
	

	public void setVelocityX(float velocityX){
		directionX = velocityX;
	}
	public void setVelocityY(float velocityY){
		directionY = velocityY;
	}
	
	public Rectangle getCollisionBodys() {
		return collisionBodys;
	}

	public void startShoot() {
		isFire = true;
	}
	public void stopShoot() {
		isFire = false;
	}
	public void setStatu(Statu statu){
		this.statu=statu;
	}
	public void upgradeFire(){
		// Raises every gun one fire level, with no upper bound checked here. gunList must be set
		// before calling.
		for (int i = 0; i < gunList.size(); i++) {
			//遍历所有枪
			Gun gun = gunList.get(i);
			int currentFireLevel =gun.getFireLevel();
			gun.setFireLevel(currentFireLevel+1);
		}
	}
	protected void initBlood(int blood){
		originalBlood=blood;
		this.currentBlood=originalBlood;
	}
	public int getOriginalBlood() {
		return originalBlood;
	}
	protected List<RoleGun> gunList;
	public void exchangeGun(){
		if(gunList!=null){
			// Cycles the active gun. With three guns, 0 goes to 1 (0 off), 1 goes to 2, and 2
			// wraps to 0 (2 off, 0 on). With one gun the else branch turns gun 0 off and then back
			// on.
			if(currentGun<gunList.size()-1){
				currentGun++;
				gunList.get(currentGun).setFire(true);
				gunList.get(currentGun-1).setFire(false);
			}else{
				currentGun=0;
				gunList.get((gunList.size()-1)).setFire(false);
				gunList.get(currentGun).setFire(true);	
			}
		}
	}
	
	private boolean isDeath() {
		return currentBlood <=0;
	}

	/**
	 * Vibrates and explodes, then stops movement, drops one fire level per gun and sends both
	 * helpers away. It does not touch the plane count; onHurt handles that.
	 */
	private void onDeath() {
		mContext.getGameScene().makeVibrate();
		makeExplode();
		isMove = false;
		isLive = false;
		reduce();
		if(helper1!=null&& helper2!=null){
			helper1.leavesStage();
			helper2.leavesStage();
			isHaveHelper=false;
		}
	}
	private void reduce(){
		// Lowers each gun's fire level by one but never below 1; a gun at level 1 stays there.
		for(int i=0;i<gunList.size();i++){
			if(gunList.get(i).getFireLevel()>1){
				gunList.get(i).setFireLevel(gunList.get(i).getFireLevel()-1);
			}	
		}
	}
	private void beInvincible(int time) {
		isInvincible = true;
		invicibleCount = time;

	}

	private void beSpeedMax() {
		isSpeedMax = true;
		currentSpeed = maxSpeed;
		// The boost lasts 400 move ticks, after which checkSpeedMax restores originalSpeed.
		speedCount = 400;

	}
	private boolean isComming;
	private boolean isChooseReBirthYesOrNo;
	public void comeToStage() {
		isComming = true;
		isInvincible=false;
		disShowShield();
		isChooseReBirthYesOrNo = false;
		this.setReady(true);
		mContext.getGameScene().setCheck(false);
		mContext.getGameScene().setTouchAble(false);;
		// Centres the role horizontally on x 240 and starts it at y 1600. Touch and collision
		// checks stay off, and an 800-tick invincibility covers the flight in.
		this.setPosition(240-mWidth/2,  1600);
		beInvincible(800);
		mContext.getGameScene().setTouchAble(false);
		isFire=false;
		this.clearEntityModifiers();
		// Rises to y 100 over 2 s, then comes back down to y 550 over 1 s. The finish callback
		// restores touch, checks and game time, starts shooting and resets velocity so the role
		// does not keep drifting.
		this.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
					
						mContext.getGameScene().setTouchAble(true);
						mContext.getGameScene().setCheck(true);;
						mContext.getGameScene().setTouchAble(true);
						mContext.getGameScene().setUpdateGameTime(true);
						startShoot();
						beInvincible(100);
						isMove = true;
						shadow.setVisible(true);
						 directionX = 0;
						 directionY = 0;
						 isComming = false;
						// If isLive was cleared during the entry flight, the role flies off again
						// through comeToLele instead of staying.
						if(!isLive){
							comeToLele();
						}
						
					}
				}, new MoveYModifier(2f,getY(),100), new MoveYModifier(1f, 100,550)));	

	}
	public void onHurt(){
		// Does not change blood itself, so callers must lower currentBlood first. A hit always
		// grants 10 ticks of invincibility, even when it proves fatal.
		beHit();
		beInvincible(10);
		
		if(isDeath()){
			onDeath();
			// One spare plane is used up: blood is restored to originalBlood and the role flies
			// back in. With none left, the game time pauses and the rebirth choice appears.
			if(MyGame.getInstance().getGameScene().plane>0){	
			    MyGame.getInstance().getGameScene().plane--;
				isLive=true;
				setCurrentBlood(originalBlood);
				MyGame.getInstance().getGameScene().setUpdateGameTime(true);
				comeToStage();
			}else{
				chooseReBirthYesOrNo();
			}
		}

	}
	public void chooseReBirthYesOrNo() {
		isChooseReBirthYesOrNo=true;
		isFire=false;
		// Shooting stops and the game time pauses until the HUD prompt is answered.
		MyGame.getInstance().getGameScene().getMyHUD().showRebirth();
		MyGame.getInstance().getGameScene().setUpdateGameTime(false);	
	}

	public boolean isInvincible(){
		return isInvincible;
	}

	public void comeToLele() {
		isFire=false;
		// Heads to (220,400) over 0.5 s, moving on both axes together, then drops to y 1000 over 1
		// s. Its finish callback does nothing.
		this.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {

					}
				}, new ParallelEntityModifier(new MoveXModifier(0.5f, getX(),220),new MoveYModifier(0.5f, getY(),400)), new MoveYModifier(1f, 400,1000)));	
		
	}
	public void onMissionOK() {
		if(helper1!=null&& helper2!=null){
			helper1.leavesStage();
			helper2.leavesStage();
			isHaveHelper=false;
		}
		mContext.getGameScene().setCheck(false);
		mContext.getGameScene().setTouchAble(false);
		mContext.getGameScene().setTouchAble(false);
		isFire=false;
		// Moves to (220,400) over 1 s, then climbs to y -1000. Only when this finishes does the
		// HUD get onMissionOk, with touch and checks left off.
		this.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						mContext.getGameScene().getMyHUD().onMissionOk();	
					}
				}, new ParallelEntityModifier(new MoveXModifier(1, getX(),220),new MoveYModifier(1, getY(),400)), new MoveYModifier(1f, 400,-1000)));	
		
	  
	}

	public List<RoleGun> getGunList() {
		return gunList;
	}

	public Role deepCopy() {
		return null;
	}

	public void setGunList(List<RoleGun> gunList) {
		this.gunList = gunList;
		// The list comes with only its first gun firing, so exchangeGun goes on from there.
		currentGun = 0;
	}
	public Helper getHelper1() {
		return helper1;
	}
	public Helper getHelper2() {
		return helper2;
	}
	public void setHelper(Helper newHelper1, Helper newHelper2) {
		helper1=newHelper1;
		helper2=newHelper2;
	}
	public void callHelper() {
		// Only helper1's stage state is checked; both helpers are sent in from y 1200 at x 120 and
		// 320. isHaveHelper is set even if they were already on stage.
		if(!helper1.isInstage()){
			helper1.makeCome(120, 1200);
			helper2.makeCome(320, 1200);
		}
		isHaveHelper=true;
	}
	private boolean isHaveHelper;
	public boolean isHaveHelper() {
		return isHaveHelper;
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);
		// The shadow follows every visibility change, including the blink in checkInvincible. It
		// stays null when a subclass does not create one.
		if(shadow!=null){
			shadow.setVisible(pVisible);
		}
	}
	private void resetSpeed() {
		currentSpeed = originalSpeed;
	}
	public void speedUp() {
		beSpeedMax();
	}
	public void resetStatu(){
		// Restores full blood, resets both helpers and drops every gun back to fire level 1.
		currentBlood=originalBlood;
		helper1.resetStatu();
		helper2.resetStatu();
		for(int i=0;i<gunList.size();i++){
			gunList.get(i).setFireLevel(1);
		}
	
	}
	public boolean isLive() {
		return isLive;
	}
	public void setReady(boolean ready) {
		isLive = ready;
	}
	public boolean isChooseReBirthYesOrNo() {
		return isChooseReBirthYesOrNo;
	}
	public void setChooseReBirthYesOrNo(boolean isChooseReBirthYesOrNo) {
		this.isChooseReBirthYesOrNo = isChooseReBirthYesOrNo;
	}

	public boolean isComming() {
		return isComming;
	}
	public void setComming(boolean isComming) {
		this.isComming = isComming;
	}
	public boolean isMove() {
		return isMove;
	}
	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}
	
   public void  throwOutOfCamera(){
	   // Writes the position fields directly instead of going through setPosition, sending the
	   // role to the exit coordinates in Constants.
	   mX = Constants.EXITX;
	   mY = Constants.EXITY;
	}
}
