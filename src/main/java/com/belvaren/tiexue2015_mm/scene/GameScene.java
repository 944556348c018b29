/*
 * Runs one level of a vertical shooter on an AndEngine scene. The constructor builds the child
 * scene, the controller, the role, three scrolling background tiles and the camera, then registers
 * a per-frame handler. Each frame moves the role and helpers, advances game time, tests
 * collisions, lets visible enemies and the firing role shoot, spawns enemies whose trigger time
 * has passed, and hands finished enemies, bullets and explosions back to the GameControler pools.
 * Touches first step through an intro dialogue in doStory, which calls onStart to begin play;
 * pause, goonGame and resetGame freeze, resume or restart the same scene.
 */
package com.belvaren.tiexue2015_mm.scene;

import android.util.Log;

import com.belvaren.data.EmenyInfo;
import com.belvaren.data.GameParameter;
import com.belvaren.equipment.Helper;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.game.GameControler;
import com.belvaren.tiexue2015_mm.game.Input;
import com.belvaren.tiexue2015_mm.gun.role.RoleGun;
import com.belvaren.tiexue2015_mm.role.Role;
import com.belvaren.tiexue2015_mm.shop.WiYunPay;
import com.belvaren.tiexue2015_mm.util.Constants;
import com.belvaren.tiexue2015_mm.util.SceneCallBack;

import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Acts as its own touch listener; it is not a Scene itself but owns childScene, which holds every
 * drawn entity.
 */
public class GameScene implements Scene.IOnSceneTouchListener {
	private int allEmenyCount;
	private Music bgMusic;
	private Music bossMusic;
	/**
	 * Reset to 0 by resetCount; nothing else in this class reads them.
	 */
	public int start1, start2 ;
	public int plane=0;
	public boolean first=true;
    public float x1=0,y1=0;
	private LinkedList<IEmenyAction> emenyList;
	private LinkedList<IExplodeAble> explodeList;
	private LinkedList<Bullet> roleBulletList;
	private LinkedList<Bullet> emenyBulletList;
	public MyGame mContext;
	/**
	 * Level parameters from the caller; index 0 is the level number, which picks the background
	 * tiles and the level-1 special cases below.
	 */
	private int[] pTmp;
	public Scene childScene;
	public Role role;
	private GameParameter mGameParameter;
	private GameControler mGameControler;
	private MyHUD myHUD;
	public final int bombHurt=1000;//炸弹伤害
	/**
	 * Master switch for the three collision tests in the frame handler; the three flags below gate
	 * each test on its own, and goonGame sets this back to true when swapping roles.
	 */
	private boolean isCheck = true;
	private boolean isCheckEmenyAndRole = true;
	private boolean isCheckROleGunAndEmeny = true;
	private boolean checkEmenyGunAndRole = true;
	private FPSLogger fpsLogger = new FPSLogger();
	/**
	 * Seconds of play, added to only while isUpdateGameTime is true; emenyAppear compares spawn
	 * trigger times against it.
	 */
	private float gameTime;
	private boolean isPlaying;
	private boolean isDoingStory = true;
	private String bgPath;
	private Sprite bg1,bg2,bg3;
	public int bgSpeed=30;
	private boolean isYieldCupTime = true;
	private boolean isYeildThreadHavaRun;
	public int point;//现在得分
	public int gold;//现在自带金币
	public int kill;//消灭
	Random r=new Random();
	/**
	 * One delay is picked at random per scene instance; on level 1 the purchase prompt fires when
	 * the whole seconds of gameTime equal it.
	 */
	int[] times={115,45,5};
	int time=times[r.nextInt(3)];//115 45 5
	/**
	 * Latch that lets the level-1 prompt fire only once while gameTime stays within that same
	 * whole second.
	 */
	boolean isbuy=true;
	private boolean isGameOver;
	private SceneCallBack mSceneCallBack;
	private boolean isUpdateGameTime;
	private boolean currentWhoTalk;
	
	public static long updateConsumeTimeMillis;
	/**
	 * Static copy of the last frame's elapsed seconds, written at the end of each update.
	 */
	public static float frameSecondsElapsed;
	//临时计算
	private float pTouchX = 0,pTouchY = 0,pTouchWidth = 0,pTouchHeight = 0,pTouchMinX = 0,pTouchMinY = 0,pTouchMaxX = 0,pTouchMaxY = 0;

	/**
	 * Until setTouchAble(true) is called, touches only drive the story and never reach Input.
	 */
	private boolean isTouchAble;
	

	/**
	 * Order matters: the HUD and controller must exist and bgPath must be chosen before loadScene
	 * reads them, and mainLogic registers the frame handler last, after role has been set.
	 */
	public GameScene(MyGame pContext,SceneCallBack pSceneCallBack,int[] pTmp) {
		super();
		mContext = pContext;
		mSceneCallBack = pSceneCallBack;
		this.pTmp = pTmp;
		
		emenyList = new LinkedList<IEmenyAction>();
		explodeList = new LinkedList<IExplodeAble>();
		roleBulletList = new LinkedList<Bullet>();
		emenyBulletList = new LinkedList<Bullet>();
		childScene = new Scene() {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		myHUD = new MyHUD(mContext,mSceneCallBack,pTmp);
		childScene.registerUpdateHandler(fpsLogger);
		initVibrate();
		initGameControler();
		setBg(pTmp[0]);
		loadScene();
		mainLogic();
	}
	public Music getBgMusic() {
		return bgMusic;
	}
	
	public Music getBossMusic() {
		return bossMusic;
	}
	
	private void initGameControler(){
		mGameControler = new GameControler(mContext,pTmp);
	}
	
	/**
	 * Looks up music by level number, e.g. level 2 gives the keys bgMusic2 and boss2; a missing
	 * key leaves the field null, which stopAllMusic tolerates.
	 */
	private void initMusic(){
		bgMusic = mContext.getmSoundLoader().gameMusicMap.get("bgMusic" + mGameControler.getpTmp()[0]);
		bossMusic= mContext.getmSoundLoader().gameMusicMap.get("boss" + mGameControler.getpTmp()[0]);
	}

	private void initVibrate(){
		if (Constants.SHAKE_STATUS) {
			mContext.getEngine().enableVibrator(mContext);
		}
	}
	
	/**
	 * The three background tiles start 1024 apart vertically (y -24, -1048, -2072), so they stack
	 * into one strip that updateBg scrolls, and each uses a deep copy of its texture region. They
	 * are attached first so later children draw over them. The camera then chases the role,
	 * bounded horizontally by CAMERA_BOUNDMIN_X and CAMERA_BOUNDMAX_X.
	 */
	private void loadScene() {
		mGameParameter = new GameParameter();
		mGameParameter.init(mGameControler);
		initMusic();
		role = mGameControler.getRole();
		bg1 = new Sprite(-272, -24,
				MyGame.getInstance().getmTextureLoader().gameBgMap.get(bgPath+"bg1").deepCopy());
		bg2 = new Sprite(-272, -1048,
				MyGame.getInstance().getmTextureLoader().gameBgMap.get(bgPath+"bg2").deepCopy());
		bg3 = new Sprite(-272, -2072,
				MyGame.getInstance().getmTextureLoader().gameBgMap.get(bgPath+"bg3").deepCopy());
		childScene.attachChild(bg1);
		childScene.attachChild(bg2);
		childScene.attachChild(bg3);
		mGameControler.attachChildAllQueueToScene(childScene);
		childScene.attachChild(role.getHelper1());
		childScene.attachChild(role.getHelper2());
		childScene.setOnSceneTouchListener(this);
		mContext.mCamera.setBoundsEnabled(true);
		mContext.mCamera.setChaseEntity(role);
		mContext.mCamera.setBounds(Constants.CAMERA_BOUNDMIN_X, Constants.CAMERA_BOUNDMAX_X, 0, Constants.CAMERA_HEIGHT);
	}

	/**
	 * Collisions are tested after the role moves but before either bullet list moves in the same
	 * frame, and new shots are fired before bullets move. Recovery runs after spawning.
	 */
	private void mainLogic() {
		// Starts the HUD shop icon looping at 200 ms per frame.
		myHUD.shopRing.animate(200,true);
		childScene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				role.move(pSecondsElapsed);
				role.doUpdate();
				if(role.getHelper1()!=null&&role.getHelper2()!=null)
				{
				role.getHelper1().move(pSecondsElapsed);
				role.getHelper2().move(pSecondsElapsed);
				}
				if(isUpdateGameTime){
					updateGameTime(pSecondsElapsed);
				}
				if(isCheck)
				{
					if (isCheckEmenyAndRole) {
						checkEmenyAndRole();
					}
					if (isCheckROleGunAndEmeny) {
						checkRoleBulletAndEmeny();
					}
					// Enemy bullets are ignored entirely while the role is invincible.
					if (checkEmenyGunAndRole && !role.isInvincible()) {
						checkEmenyGunAndRole();
					}	
				}
				// Only enemies inside the camera view fire; enemies off screen still get
				// updateEmeny.
				for (int i = 0; i < emenyList.size(); i++) {

					IEmenyAction emeny = emenyList.get(i);
					if(mContext.mCamera.isRectangularShapeVisible((RectangularShape) emeny))
					emeny.shoot();
				}
				if (role.isFire) {
					role.shoot();
				}
				for (int i = 0; i < emenyBulletList.size(); i++) {
					emenyBulletList.get(i).move(pSecondsElapsed);
				}
				for (int i = 0; i < roleBulletList.size(); i++) {
					roleBulletList.get(i).move(pSecondsElapsed);
				}
				emenyAppear();
				emenyRecovery();
				recoveryRoleGun();
				recoveryEmenyBullet();
				explodeRecovery();
				updateBg(pSecondsElapsed);
				updateEmeny(pSecondsElapsed);
				frameSecondsElapsed = pSecondsElapsed;
			}
		});
	}

	/**
	 * Math.round(gameTime - 0.5) equals the floor of gameTime for positive values, e.g. 45.3 gives
	 * round(44.8) = 45 and 44.9 gives round(44.4) = 44. On level 1, unless payment is activated or
	 * test mode is on, the first frame whose whole second equals time opens the reward purchase
	 * view and pauses the scene; isbuy then blocks repeats until the whole second changes.
	 */
	private void updateGameTime(float pSecondsElapsed){
		gameTime += pSecondsElapsed;
		long tmpTime = Math.round(gameTime-0.5);
		if (pTmp[0] == 1 && tmpTime == time && isbuy) {
			if (!WiYunPay.getInstance().isActivate()) {
				if (!MyGame.isTest) {
					myHUD.buyView(MyHUD.BUY_JIANGLI);
					MyGame.getInstance().getGameScene().pause1();
					Log.d("TAG", "BUY!!");
					isbuy = false;
				}
				
			}
		} else if (tmpTime != time) {
			isbuy = true;
		}
	}
	
	private void updateStatu(){
		myHUD.doUpdate();
	}
	
	/**
	 * Spawns ready entries whose trigger time has passed by taking an enemy of that type from the
	 * controller pool. A blood value of 0 in the entry keeps the enemy's own blood. When the pool
	 * returns null, the entry stays in the ready list and is tried again next frame. Each spawn is
	 * counted in allEmenyCount.
	 */
	private void emenyAppear(){
		for (int i = 0;i<mGameControler.getCurrentEmenyReadyList().size();i++){
			EmenyInfo mEmenyInfo = mGameControler.getCurrentEmenyReadyList().get(i);
			if(gameTime>=mEmenyInfo.getTiggerTime()){
				IEmenyAction emeny = mGameControler.getObject(mEmenyInfo.getEmenyType());
				if (emeny != null && mEmenyInfo.getEmenyBlood() != 0) {
					emeny.setBlood(mEmenyInfo.getEmenyBlood());
				}
				if(emeny!=null){
					emenyList.offer(emeny);
					emeny.move(mEmenyInfo.getX(), mEmenyInfo.getY(),mEmenyInfo.getModifierNum(),mEmenyInfo.getPrize());
					mGameControler.getCurrentEmenyReadyList().remove(mEmenyInfo);
					allEmenyCount++;
				}else{
					Log.d("动态生成敌机","敌机是空的");
				}
			}
		}
	}
	
	/**
	 * Returns enemies flagged by isShoudRecovery to the controller pool and drops them from the
	 * active list.
	 */
	private void emenyRecovery(){
		for(int i = 0;i<emenyList.size();i++){
			IEmenyAction emeny = emenyList.get(i);
			if(emeny.isShoudRecovery()){
				mGameControler.recoveryObject(emeny);
				emenyList.remove(emeny);
			}
		}
	}
	
	/**
	 * setReplacement is called on a finished explosion before it goes back to the pool.
	 */
	private void explodeRecovery(){
		for(int i = 0;i<explodeList.size();i++){
			IExplodeAble explode = explodeList.get(i);
			if(explode.isShoudRecovery()){
				explode.setReplacement();
				mGameControler.recoveryExplode(explode);
				explodeList.remove(explode);
			}
		}
	}
	
	/**
	 * Shared by bullet hits, ram collisions and bomb. It makes the prize and explosion, parks the
	 * enemy at EXITX/EXITY, stops its movement and counts the kill. The enemy is not removed from
	 * emenyList here.
	 */
	public void onEmenyDeath(IEmenyAction object) {
		MyGame.getInstance().getmSoundLoader().gameSoundMap.get("explode").play();
		object.makePrize();
		object.makeExplode();
		object.setPositionEx(Constants.EXITX, Constants.EXITY);
		point += 10;//消灭得 10分
		object.unRegisterMove();
		kill++;
	}
	
	public void checkRoleBulletAndEmeny() {
		for (int i = 0; i < roleBulletList.size(); i++) {
			checkRoleGunAndEmenyDetail(roleBulletList.get(i));
		}
	}

	/**
	 * Tests one role bullet against each visible enemy, skipping enemies whose getYEx() is greater
	 * than the bullet's y. On a hit, the bullet's damage is taken from the enemy's blood, the
	 * bullet leaves roleBulletList and returns to the pool, and the HUD is refreshed; a dead enemy
	 * goes through onEmenyDeath.
	 */
	private void checkRoleGunAndEmenyDetail(Bullet g) {
		for (int j = 0; j < emenyList.size(); j++) {
			IEmenyAction e = emenyList.get(j);
			if(mContext.mCamera.isRectangularShapeVisible((RectangularShape) e))
			if (!(e.getYEx() > g.getY())) {
				if (e.collisionWithRoleGun(g)) {
					
					e.setBlood(e.getBlood()-g.getDamage());
					e.onCollisionWithRoleGun();
					g.onHit();
					roleBulletList.remove(g);
					mGameControler.recoveryBullet(g);
					if(e.isDeath())
					 onEmenyDeath(e);
				 	updateStatu();
				}

			}
		}
	}

	/**
	 * Each visible enemy bullet is tested against the role's collision rectangle. A hit parks the
	 * bullet at EXITX/EXITY, pools it and takes its damage from the role, except on level 1, where
	 * every hit costs exactly 4.
	 */
	private void checkEmenyGunAndRole() {
		for (int i = 0; i < emenyBulletList.size(); i++) {
			Bullet g = emenyBulletList.get(i);
			if (g.isVisible()) {
				Rectangle r = role.getCollisionBodys();
				if(mContext.mCamera.isRectangularShapeVisible(g))
				if (!g.collidesWith(r)) {
				} else {
					g.setPosition(Constants.EXITX, Constants.EXITY);
					int bloodTmp = g.getDamage();
					if (pTmp[0] == 1){
						bloodTmp = 4;
					}
					role.setCurrentBlood(role.getCurrentBlood() - bloodTmp);
					mGameControler.recoveryBullet(g);
					emenyBulletList.remove(g);
					role.onHurt();
					updateStatu();
				}
			}
		}
	}

	/**
	 * Ram damage: a colliding enemy costs the role getCollisionHurt(), and the enemy then loses an
	 * amount equal to the role's blood left after that hit. For example, role 50 and hurt 20 leave
	 * the role at 30 and take 30 from the enemy.
	 */
	private void checkEmenyAndRole() {
		if(!role.isInvincible()){
			for (int i = 0; i < emenyList.size(); i++) {
				
				IEmenyAction e = emenyList.get(i);
				if(mContext.mCamera.isRectangularShapeVisible((RectangularShape) e))
				if (e.collideWithRole(role)) {
					role.setCurrentBlood(role.getCurrentBlood()-e.getCollisionHurt());
					e.setBlood(e.getBlood()-role.getCurrentBlood());
					e.onCollisionWithRoleGun();
					if(e.isDeath())
					 onEmenyDeath(e);
					role.onHurt();
					updateStatu();
				}
			}
		}else{
			// While invincible, only enemies with type 10000 or higher still collide, and this
			// branch makes no death check.
			for (int i = 0; i < emenyList.size(); i++) {
				
				IEmenyAction e = emenyList.get(i);
				if(e.getEmenyType()>=10000)
				if(mContext.mCamera.isRectangularShapeVisible((RectangularShape) e))
				if (e.collideWithRole(role)) {
					role.setCurrentBlood(role.getCurrentBlood()-e.getCollisionHurt());
					e.setBlood(e.getBlood()-role.getCurrentBlood());
					e.onCollisionWithRoleGun();
					role.onHurt();
					updateStatu();
				}
			}
		}
	}
	
	private void recoveryEmenyBullet(){
		for (int i = 0; i < emenyBulletList.size(); i++) {
			Bullet g = emenyBulletList.get(i);
			if(g.isShoudRecovery()){
				mGameControler.recoveryBullet(g);
				emenyBulletList.remove(g);
			}
		}
	}
	
	/**
	 * Same pooling as recoveryEmenyBullet, for the role's bullets.
	 */
	private void recoveryRoleGun() {
		for (int i = 0; i < roleBulletList.size(); i++) {
			Bullet g = roleBulletList.get(i);
			if (g.isShoudRecovery()) {
				roleBulletList.remove(g);
				mGameControler.recoveryBullet(g);
			}

		}
	}

	/**
	 * Freezes the child scene's updates and touch-area binding and pauses music; unlike pause1, it
	 * also calls myHUD.setReady. goonGame or resetGame undo the freeze.
	 */
	public void pause() {
		childScene.setIgnoreUpdate(true);
		childScene.setTouchAreaBindingEnabled(false);
		stopAllMusic();
		myHUD.setReady();
	}
   /**
    * Used by the level-1 purchase prompt; leaves the HUD as it is.
    */
   public  void pause1() {
	   
		childScene.setIgnoreUpdate(true);
		childScene.setTouchAreaBindingEnabled(false);
		stopAllMusic();
	}

	/**
	 * Clamps the touch to the area the zoomed camera shows. The margin beyond each edge is (1 -
	 * zoom) / 2 of the screen size, e.g. zoom 0.7 gives 0.15 of the width on each side. The top
	 * limit is pushed down by 120 / zoom, about 171 at zoom 0.7. The event is rewritten with the
	 * clamped point and always consumed.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		
		//到达边界以后让它恒为最大和最小
		pTouchX = pSceneTouchEvent.getX();
		pTouchY = pSceneTouchEvent.getY();
		
		pTouchWidth = (Constants.CAMERA_WIDTH - MyGame.getInstance().mCamera.getZoomFactor() * Constants.CAMERA_WIDTH) / 2;
		pTouchHeight = (Constants.CAMERA_HEIGHT - MyGame.getInstance().mCamera.getZoomFactor() * Constants.CAMERA_HEIGHT) / 2;
		
		pTouchMinX = 0 - pTouchWidth;
		pTouchMinY = 0 - pTouchHeight + 120 / MyGame.getInstance().mCamera.getZoomFactor();
		pTouchMaxX = Constants.CAMERA_WIDTH + pTouchWidth;
		pTouchMaxY = Constants.CAMERA_HEIGHT + pTouchHeight;

		if (pTouchX < pTouchMinX)
			pTouchX = pTouchMinX;
		else if (pTouchX > pTouchMaxX)
			pTouchX = pTouchMaxX;

		if (pTouchY < pTouchMinY)
			pTouchY = pTouchMinY;
		else if (pTouchY > pTouchMaxY)
			pTouchY = pTouchMaxY;
		
		pSceneTouchEvent.set(pTouchX, pTouchY);
		//--------结束-----------
		
    	if (isDoingStory && pSceneTouchEvent.isActionUp()) {
			doStory();
		}
    	// Move and down events feed the clamped point to Input; lifting the finger stops the role
    	// and clears input.
    	if(isTouchAble){
	        if(pSceneTouchEvent.isActionMove()||pSceneTouchEvent.isActionDown()){
				Input.SetInput(true,pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
 			}
	        if(pSceneTouchEvent.isActionUp()){
	        	role.setVelocityX(0);
	        	role.setVelocityY(0);
    			Input.SetInput(false,pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
    		}
    	}

	
		return true;
	}

	public LinkedList<IEmenyAction> getEmenyVector() {
		return emenyList;
	}

	public LinkedList<Bullet> getRoleGunVector() {

		return roleBulletList;
	}

	public LinkedList<Bullet> getEmenyGunVector() {

		return emenyBulletList;
	}

	public Role getRole() {
		return role;
	}

	public float getGameTime() {
		return gameTime;
	}

	/**
	 * Resumes the background music rather than restarting it, then clears the counters and game
	 * time.
	 */
	public void startGame(){
		Log.d("s","startgame");
		isPlaying = true;
		if(!isYeildThreadHavaRun)
		yieldCpuTime();
		playBgMusice();
		resetCount();
		gameTime = 0;
	}
	
	private void resetCount(){
		kill = 0;
		allEmenyCount = 0;
		gold = 0;
		start1 =0;
		start2 =0;
		point=0;
	}

	private void yieldCpuTime(){
		isYeildThreadHavaRun = true;
	}
	
	public void makeVibrate(){
		if (Constants.SHAKE_STATUS) {
			mContext.getEngine().vibrate(Constants.SHAKE_TIME);
		}
	}
	
	public void makeVibrate(int time) {
		if (Constants.SHAKE_STATUS) {
			mContext.getEngine().vibrate(time);
		}
	}

	public MyHUD getMyHUD() {
		return myHUD;
	}
	
	private void playBgMusice() {
		bgMusic.resume();
	}
	
	/**
	 * Hits every in-view enemy with type up to 10000 for bombHurt and runs onEmenyDeath on any it
	 * kills. Visible enemy bullets are parked at EXITX/EXITY but left in emenyBulletList.
	 */
	public void bomb(){
		makeVibrate(100);
		for (int i = 0; i < emenyList.size(); i++) {
			IEmenyAction emeny = emenyList.get(i);
			if(emeny.isInCamera() && emeny.getEmenyType()<=10000){
				emeny.setBlood(emeny.getBlood()-bombHurt);
					if(emeny.isDeath())
				onEmenyDeath(emeny);
			}
		}
		for (int i = 0; i < emenyBulletList.size(); i++) {
			Bullet b = emenyBulletList.get(i);
			if(mContext.mCamera.isRectangularShapeVisible(b))
			b.setPosition(Constants.EXITX, Constants.EXITY);
		}
	}
	
   public void setTouchAble(boolean touchAble ){
	   isTouchAble = touchAble;
   }
   
   public Scene getChildScene() {
	return childScene;
}

   public GameControler getGameControler() {
	   return mGameControler;
   }
   
   public LinkedList<IExplodeAble> getExplodeVector() {
		return explodeList;
	}
   public void setZoom(float rate){
	   mContext.mCamera.setZoomFactor(rate);
   }
   /**
    * Raises the scroll speed to 70 and zooms the camera to 0.7, so the scroll becomes 70 / 0.7 =
    * 100 units per second. Once the story is over, the role comes on stage. On levels other than
    * 1, the scene is paused and the shop scene opened, with the zoom saved in the HUD; level 1
    * keeps the game HUD.
    */
   private void onStart(){
	   myHUD.refresh();
	   myHUD.doUpdate();
	    //while start the game,bg speed will be changed (to be the high speed)
	   bgSpeed = 70;
       mContext.mCamera.setZoomFactor(0.7f);
       myHUD.setCanUseProp(true);
       isGameOver(false);
		if(!isDoingStory){
		   role.comeToStage();
			if(pTmp[0]!=1)
			{myHUD.camerZoom=mContext.mCamera.getZoomFactor();
			mContext.getGameScene().pause();
			mContext.Into(SceneCallBack.SCENE_SHOP,pTmp);
			myHUD.resetCamera(mContext.mCamera);
			MyGame.getInstance().mCamera.setHUD(MyGame.getInstance().getMenuHUD());
			}
		    else{
		    	MyGame.getInstance().mCamera.setHUD(MyGame.getInstance().getGameScene().getMyHUD());
			}
		}
	   
   }
   /**
    * Levels 1 to 6 map to tile prefixes level1 to level6; any other number falls back to level1.
    */
   private void setBg(int pLevel){
	   switch (pLevel) {
	   case 1:
		   bgPath="level1";
		   break;
	   case 2:
		   bgPath="level2";
	       break;
	   case 3:
		   bgPath="level3";
		   break;
	   case 4:
		   bgPath="level4";
		   break;
	   case 5:
		   bgPath="level5";
		   break;
	   case 6:
		   bgPath="level6";
		   break;
	   default:
		   bgPath="level1";
		   break;
	   }
   }
	public int getPoint() {
		return point;
	}
	public void setPoint(int _point) {
		point=_point;
		
	}
	/**
	 * Each tap advances the dialogue, alternating speakers through currentWhoTalk. Once boyCount
	 * is 2 and girlCount is 3, level 1 keeps running the guide until guideGirlCount reaches 8,
	 * then hides the characters and calls onStart, still showing one more guide line in that same
	 * tap; other levels hide them and start at once. When girlCount reaches 3, the guide animation
	 * is shown at 170 ms per frame, with textUn on level 1.
	 */
	private void doStory(){
		if(myHUD.boyCount==2 && myHUD.girlCount==3){
			if(pTmp[0]==1){
				if(myHUD.guideGirlCount>=8){
					myHUD.boy.setIgnoreUpdate(true);
		    		myHUD.girl.setIgnoreUpdate(true);
		    		myHUD.boy.setVisible(false);
	  	    		myHUD.girl.setVisible(false);
	  	    		myHUD.guide.setVisible(false);
					isDoingStory = false;
					onStart();
				}
				if(currentWhoTalk){
					myHUD.guideBoy();
					// This conditional is plain negation, the same as the nextGirl branch below.
					currentWhoTalk = !currentWhoTalk?true:false;
				}else{
					myHUD.guideGirl();
					currentWhoTalk = !currentWhoTalk?true:false;
				}
			}else{
				myHUD.boy.setIgnoreUpdate(true);
	    		myHUD.girl.setIgnoreUpdate(true);
	    		myHUD.boy.setVisible(false);
	  	    	myHUD.girl.setVisible(false);
				isDoingStory = false;
				onStart();
			}
			
		}else{
			if(currentWhoTalk){
				myHUD.nextBoy();
				currentWhoTalk = !currentWhoTalk?true:false;
				
			}else{
				myHUD.nextGirl();
				currentWhoTalk = !currentWhoTalk;
				if(myHUD.girlCount ==3){
					myHUD.guide.setVisible(true);
					myHUD.guide.animate(170, true);
					if(pTmp[0]==1){
						myHUD.textUn();
					}
				}
			}
		}
		
	}
    public void setCheck(boolean _isCheck){
    	isCheck = _isCheck;
    }
    public void stopYeildThread(){
    	isYieldCupTime = false;
    }
	/**
	 * Same effect as setGameOver.
	 */
	public void isGameOver(boolean status){
		isGameOver = status;
	}
	public void setGameOver(boolean gameOverStatu) {
		isGameOver = gameOverStatu;
	}
	
	public boolean getGameOver(){
		return isGameOver;
	}
	
	public void setUpdateGameTime(boolean _isUpdateGameTime){
		isUpdateGameTime = _isUpdateGameTime;
	}

	public void reset() {
		resetGame();
	}

	public void playBossMusic(){
		// The sound switch sets MUSIC_STATUS true together with volume 0, so true means muted.
		if (!Constants.MUSIC_STATUS) {
			bossMusic.play();
		}
	}
	
	/**
	 * Pauses rather than stops, so startGame's resume continues the background track; finalMusic
	 * is looked up on each call.
	 */
	public void stopAllMusic(){
		if(bgMusic!=null&&bgMusic.isPlaying()){
			Log.v("pause","bgMusicpause");
		  bgMusic.pause();}
		if(bossMusic!=null&&bossMusic.isPlaying()){ 
             Log.v("pause","bossMusicpause");
		bossMusic.pause();}
		if (mContext.getmSoundLoader().gameMusicMap.get("finalMusic") != null) {
			mContext.getmSoundLoader().gameMusicMap.get("finalMusic").pause();
		}
	}
	
	private boolean isFightingboss;
	public void setFightingBoss(){
		isFightingboss = true;
	}
	
	public boolean isFightingBoss() {
		return isFightingboss;
	}
	public int getAllEmenyCount() {
		return allEmenyCount;
	}

	/**
	 * Restarts the level in place. The static RoleGun.LEVEL goes back to 1, the role and
	 * controller reset, and each active enemy, bullet and explosion is reset and returned to its
	 * pool. Updates and touch binding are re-enabled before onStart runs.
	 */
	private void resetGame() {
		RoleGun.LEVEL = 1;
		resetRole();
		resetGameControl();
		resetCount();
		childScene.setIgnoreUpdate(false);
		childScene.setTouchAreaBindingEnabled(true);
		resetBulletList();
		resetEmenyList();
		resetExplodeList();
		myHUD.doUpdate();
		gameTime = 0;
		isUpdateGameTime = true;
		isPlaying = true;
		onStart();
		
	}
	/**
	 * Resumes play. When the controller now holds a different role, that role is swapped in with
	 * the old blood fraction plus 10: 30 of 100 is 0.3, so a new role with 200 original blood gets
	 * 200 * 0.3 + 10 = 70. Helpers move to the new role, and the stage exit and entrance run only
	 * when the game is not over.
	 */
	public void goonGame(){
		Role swapRole = mGameControler.getRole();
		System.out.println(role);
		if(!role.equals(swapRole)){
			Helper helper1 = role.getHelper1();
			Helper helper2 = role.getHelper2();
			System.out.println("dang血量："+role.getCurrentBlood()+"OriginalBlood:"+role.getOriginalBlood());
		    //how many percent blood the dang have
			float swapRatioTmp = (float)role.getCurrentBlood()/role.getOriginalBlood();
			Log.d("设置 false","false:"+2+role);
			swapRole.setParent(childScene);
			if(!isGameOver){
				role.setReady(false);
				role.comeToLele();
				swapRole.comeToStage();
				swapRole.setReady(true);
				isCheck = true;
			}
			//set the current blood
			
			float currentBlood = swapRole.getOriginalBlood() * swapRatioTmp + 10;
			System.out.println("当前血量："+currentBlood+" 比例："+swapRatioTmp+" swapRoleXUE:"+swapRole.getOriginalBlood());
			role = swapRole;
			role.setCurrentBlood((int)currentBlood);
			if(helper1 != null && helper2!=null){
				role.setHelper(helper1, helper2);
				
			}
		}
		 updateStatu();
		 childScene.setIgnoreUpdate(false);
		 childScene.setTouchAreaBindingEnabled(true);
	}
	private void resetExplodeList() {
		for(int i = 0;i<explodeList.size();i++){
			explodeList.get(i).resetStatu();
			mGameControler.recoveryExplode(explodeList.get(i));
		}
		explodeList.clear();
	}
	private void resetEmenyList() {
		for(int i=0;i<emenyList.size();i++){
			emenyList.get(i).resetStatu();
			mGameControler.recoveryObject(emenyList.get(i));
		}
		emenyList.clear();
	}
	private void resetBulletList() {
		resetRoleBulletList();
		resetEmenyBulletList();
		}
	private void resetRoleBulletList(){
		for(int i=0;i<roleBulletList.size();i++){
			roleBulletList.get(i).resetStatu();
			mGameControler.recoveryBullet(roleBulletList.get(i));
		}
		roleBulletList.clear();
	}
	
	private void resetEmenyBulletList(){
		for(int i=0;i<emenyBulletList.size();i++){
			emenyBulletList.get(i).resetStatu();
			mGameControler.recoveryBullet(emenyBulletList.get(i));
		}
		emenyBulletList.clear();
	}
	
	private void resetRole() {
		role.resetStatu();
	}
	private void resetGameControl(){
		mGameControler.resetStatu();
	}
	public boolean isDoingStory() {
		return isDoingStory;
	}
	/**
	 * Each tile moves down by bgSpeed / zoom units per second, e.g. 30 / 1 = 30. A tile whose y
	 * reaches 1000 is hidden and placed 1024 above the tile behind it (bg1 above bg3, bg2 above
	 * bg1, bg3 above bg2). It is shown again once its y passes -1300, so the three tiles keep
	 * looping.
	 */
	private void updateBg(float pSecondsElapsed){
		bg1.setPosition(bg1.getX(), bg1.getY()+ ((bgSpeed) / mContext.mCamera.getZoomFactor())*pSecondsElapsed);
		if(bg1.getY()>=1000 && bg1.isVisible()){
			bg1.setPosition(bg1.getX(), bg3.getY()-1024+ ((bgSpeed) / mContext.mCamera.getZoomFactor())*pSecondsElapsed);
			bg1.setVisible(false);
		}
		if(bg1.getY()>-1300 && !bg1.isVisible()){
			bg1.setVisible(true);
		}
		bg2.setPosition(bg2.getX(), bg2.getY()+ ((bgSpeed) / mContext.mCamera.getZoomFactor())*pSecondsElapsed);
		if(bg2.getY()>=1000 && bg2.isVisible()){
			bg2.setVisible(false);
			bg2.setPosition(bg1.getX(), bg1.getY()-1024+ ((bgSpeed) / mContext.mCamera.getZoomFactor())*pSecondsElapsed);
		}
		if(bg2.getY()>-1300 && !bg2.isVisible()){
			bg2.setVisible(true);
		}
		
		bg3.setPosition(bg3.getX(), bg3.getY()+ ((bgSpeed) / mContext.mCamera.getZoomFactor())*pSecondsElapsed);
		if(bg3.getY()>=1000 &&bg3.isVisible()){
			bg3.setVisible(false);
			bg3.setPosition(bg1.getX(), bg2.getY()-1024+ ((bgSpeed) / mContext.mCamera.getZoomFactor())*pSecondsElapsed);
		}
		if(bg3.getY()>-1300 && !bg3.isVisible()){
			bg3.setVisible(true);
		}
	}
	
	/**
	 * Runs each active enemy's own update, including enemies off screen.
	 */
	private void updateEmeny(float pSecondsElapsed){
		for(int i=0;i<emenyList.size();i++){
			emenyList.get(i).doUpdate(pSecondsElapsed);
		}
	}
	public boolean isPlaying() {
		return isPlaying;
	}
	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	
	/**
	 * Index 0, 1 or 2 gives bg1, bg2 or bg3; any other index returns null.
	 */
	public Sprite getBg(int pIndex){
		Sprite bg = null;
		switch (pIndex) {
		case 0:
			bg = bg1;
			break;
		case 1:
			bg = bg2;
			break;
		case 2:
			bg = bg3;
			break;
		default:
			break;
		}
		return bg;
	}
	
}
