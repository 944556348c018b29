/*
 * Central pool and factory for the game's runtime objects: regular enemies, prizes, bosses, enemy
 * and role bullets, explosions, and the player roles with their guns. The constructor builds every
 * pool up front at one far-away position. attachChildAllQueueToScene must then attach the pooled
 * objects to a scene once, in drawing order. During play, getObject, getBullet and getExplode hand
 * out objects by integer type code, and the recovery methods reset returned objects and queue them
 * again, up to a cap per type. When an enemy or bullet pool runs dry, a fresh object is built and
 * attached to the game scene's child scene. getRole assembles the shop's chosen role and guns, and
 * resetStatu refills the working enemy list from the master list.
 */
package com.belvaren.tiexue2015_mm.game;

import com.belvaren.data.EmenyInfo;
import com.belvaren.tiexue2015_mm.MyGame;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.bullet.emeny.ArcBullet;
import com.belvaren.tiexue2015_mm.bullet.emeny.BlueBall;
import com.belvaren.tiexue2015_mm.bullet.emeny.BlueBall2;
import com.belvaren.tiexue2015_mm.bullet.emeny.BlueBullet2;
import com.belvaren.tiexue2015_mm.bullet.emeny.BlueBulllet1;
import com.belvaren.tiexue2015_mm.bullet.emeny.Boss2NetBullet;
import com.belvaren.tiexue2015_mm.bullet.emeny.GreenBall;
import com.belvaren.tiexue2015_mm.bullet.emeny.PurpleBall;
import com.belvaren.tiexue2015_mm.bullet.emeny.YellowBall;
import com.belvaren.tiexue2015_mm.bullet.role.DisperseBullet;
import com.belvaren.tiexue2015_mm.bullet.role.FireballBullet;
import com.belvaren.tiexue2015_mm.bullet.role.FllowBullet;
import com.belvaren.tiexue2015_mm.bullet.role.HelperBullet;
import com.belvaren.tiexue2015_mm.bullet.role.LeserBullet;
import com.belvaren.tiexue2015_mm.bullet.role.PurpleBullet;
import com.belvaren.tiexue2015_mm.bullet.role.YellowBullet;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss1;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss2Spider;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss3;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss4;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss5;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss6;
import com.belvaren.tiexue2015_mm.emeny.esne.Ball;
import com.belvaren.tiexue2015_mm.emeny.esne.Box;
import com.belvaren.tiexue2015_mm.emeny.esne.Claw;
import com.belvaren.tiexue2015_mm.emeny.esne.Crab;
import com.belvaren.tiexue2015_mm.emeny.esne.Crab2;
import com.belvaren.tiexue2015_mm.emeny.esne.Fly;
import com.belvaren.tiexue2015_mm.emeny.esne.LongEar;
import com.belvaren.tiexue2015_mm.emeny.esne.LongLeg;
import com.belvaren.tiexue2015_mm.emeny.esne.MiniBlue;
import com.belvaren.tiexue2015_mm.emeny.esne.MiniPurple;
import com.belvaren.tiexue2015_mm.emeny.esne.MiniRed;
import com.belvaren.tiexue2015_mm.emeny.esne.MiniYellow;
import com.belvaren.tiexue2015_mm.emeny.esne.Octopus;
import com.belvaren.tiexue2015_mm.emeny.esne.RedBody;
import com.belvaren.tiexue2015_mm.emeny.esne.TwoGun;
import com.belvaren.tiexue2015_mm.emeny.esne.Worm;
import com.belvaren.tiexue2015_mm.explode.BigExplode;
import com.belvaren.tiexue2015_mm.explode.Explode1;
import com.belvaren.tiexue2015_mm.explode.Explode2;
import com.belvaren.tiexue2015_mm.explode.HitExplodeBlue;
import com.belvaren.tiexue2015_mm.explode.HitExplodePurple;
import com.belvaren.tiexue2015_mm.explode.HitExplodeRed;
import com.belvaren.tiexue2015_mm.explode.HitExplodeYellow;
import com.belvaren.tiexue2015_mm.explode.IExplodeAble;
import com.belvaren.tiexue2015_mm.explode.RoleExplode1;
import com.belvaren.tiexue2015_mm.gun.role.DisperseGun;
import com.belvaren.tiexue2015_mm.gun.role.FireballGun;
import com.belvaren.tiexue2015_mm.gun.role.FllowGun;
import com.belvaren.tiexue2015_mm.gun.role.LeserRoleGun;
import com.belvaren.tiexue2015_mm.gun.role.PurpleGun;
import com.belvaren.tiexue2015_mm.gun.role.RoleGun;
import com.belvaren.tiexue2015_mm.gun.role.YellowGun;
import com.belvaren.tiexue2015_mm.prize.Blood;
import com.belvaren.tiexue2015_mm.prize.Bomb;
import com.belvaren.tiexue2015_mm.prize.Gold;
import com.belvaren.tiexue2015_mm.prize.GunPower;
import com.belvaren.tiexue2015_mm.prize.Helper;
import com.belvaren.tiexue2015_mm.prize.Shield;
import com.belvaren.tiexue2015_mm.prize.Start1;
import com.belvaren.tiexue2015_mm.prize.Start2;
import com.belvaren.tiexue2015_mm.role.Role;
import com.belvaren.tiexue2015_mm.role.Role2;
import com.belvaren.tiexue2015_mm.role.Role3;
import com.belvaren.tiexue2015_mm.role.Role4;
import com.belvaren.tiexue2015_mm.role.Role5;
import com.belvaren.tiexue2015_mm.role.Role6;
import com.belvaren.tiexue2015_mm.role.Role7;
import com.belvaren.tiexue2015_mm.texture.TextureLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class GameControler {
	/**
	 * Master list of EmenyInfo entries. Nothing in this class adds to it; it is filled through
	 * getOriginalEmenyReadyList, and resetStatu copies it into the working list.
	 */
	private  List<EmenyInfo> originalEmenyReadList;
	/**
	 * Working list handed out by getCurrentEmenyReadyList. resetStatu empties it and refills it
	 * with the same EmenyInfo references from the master list, so the entries themselves are
	 * shared, not duplicated.
	 */
	private  List<EmenyInfo> currentEmenyReadyList;
	/**
	 * Start position for every enemy, bullet, prize, boss and role built by this class, including
	 * those made later in createEmeny and createBullet. -20000 lies far outside the coordinates
	 * the background code uses, which run from -2072 to 1000.
	 */
	private float x = -20000, y = -20000;
	/**
	 * Int array from the constructor, only stored here and exposed through getpTmp and setpTmp.
	 */
	private int[] pTmp;
	/**
	 * Role picked by the latest getRole call; it is always one of role2 to role7, never a separate
	 * instance.
	 */
	private Role role;
	private MyGame mContext;
	/**
	 * Each pool is a LinkedList used as a FIFO queue. The get methods poll the head, which yields
	 * null when the pool is empty, and the recovery methods offer to the tail, so the longest-idle
	 * object is reused first.
	 */
	private LinkedList<IEmenyAction> ballPool;
	private LinkedList<IEmenyAction> clawPool;
	private LinkedList<IEmenyAction> miniRedPool;
	private LinkedList<IEmenyAction> miniYellowPool;
	private LinkedList<IEmenyAction> miniBluePool;
	private LinkedList<IEmenyAction> miniPurplePool;
	private LinkedList<IEmenyAction> octopusPool;
	private LinkedList<IEmenyAction> wormPool;
	private LinkedList<IEmenyAction> flyPool;
	private LinkedList<IEmenyAction> longEarPool;
	private LinkedList<IEmenyAction> longLegPool;
	private LinkedList<IEmenyAction> twoGunPool;
	private LinkedList<IEmenyAction> boxPool;
	private LinkedList<IEmenyAction> crabPool;
	private LinkedList<IEmenyAction> crab2Pool;
	private LinkedList<IEmenyAction> redBodyPool;
	private LinkedList<IExplodeAble> roleExplodePool;
	private LinkedList<IExplodeAble> hitExplodeYellowPool;
	private LinkedList<IExplodeAble> hitExplodePurplePool;
	private LinkedList<IExplodeAble> hitExplodeBluePool;
	private LinkedList<IExplodeAble> hitExplodeRedPool;
	private LinkedList<IExplodeAble> explode1Pool;
	private LinkedList<IExplodeAble> explode2Pool;
	private LinkedList<IExplodeAble> bigexplodePool;
	private LinkedList<IEmenyAction> goldPool;
	private LinkedList<IEmenyAction> start1Pool;
	private LinkedList<IEmenyAction> start2Pool;
	private LinkedList<IEmenyAction> gunpPool;
	private LinkedList<IEmenyAction> helperPool;
	private LinkedList<IEmenyAction> bloodPool;
	private LinkedList<IEmenyAction> shieldPool;
	private LinkedList<IEmenyAction> bombPool;
	private LinkedList<IEmenyAction> newEmenyPool;
	private LinkedList<Bullet> orangeCirclePool;
	private LinkedList<Bullet> purpleCirclePool;
	private LinkedList<Bullet> yellowBallPool;
	private LinkedList<Bullet> greenBallPool;
	private LinkedList<Bullet> blueBallPool;
	private LinkedList<Bullet> blueBall2Pool;
	private LinkedList<Bullet> helperBulletPool;
	private LinkedList<Bullet> boss2NetPool;
	private LinkedList<Bullet> yellowRoleBulletPool;
	private LinkedList<Bullet> fireballRoleBulletPool;
	/**
	 * Public, unlike the other pools, so code outside this class can read or change these two
	 * bullet pools directly.
	 */
	public LinkedList<Bullet> fllowRoleBulletPool;
	public LinkedList<Bullet> leserRoleBulletPool;
	private LinkedList<Bullet> purpleRoleBulletPool;
	private LinkedList<Bullet> disperseRoleBulletPool;
	private LinkedList<Bullet> blue1Pool;
	private LinkedList<Bullet> blue2Pool;
	private LinkedList<Bullet> arcBulletPool;
	/**
	 * These counts set how many objects the init methods build per pool, and several also act as
	 * the cap a recovery method checks before keeping a returned object.
	 */
	private final int helpBulletPollCount = 8;
	private final int leserBulletPollCount = 8;
	private final int boss2NetPollCount = 8;
	private final int yellowBallPollCount = 120;
	private final int arcBulletPollCount = 8;
	private final int purpleBallPollCount = 8;
	private final int fireballRolePollCount = 8;
	private final int fllowRolePollCount = 8;
	private final int purpleRolePollCount = 8;
	private final int disperseRolePollCount = 8;
	private final int yellowRolePollCount = 8;
	private final int blue1PollCount = 8;
	private final int blue2PollCount = 8;
	private final int orangeCirclePollCount = 8;
	/**
	 * Enemy, explosion and prize counts. They are read both by the init methods and as recovery
	 * caps in recoveryObject, so changing one changes both the start size and the idle limit of
	 * that pool.
	 */
	private final int ballCount = 8;
	private final int crabCount = 8;
	private final int blueBallCount = 8;
	private final int clawCount = 8;
	private final int miniRedCount = 8;
	private final int miniYellowCount = 8;
	private final int miniBlueCount = 8;
	private final int miniPurpleCount = 8;
	private final int octopusCount = 8;
	private final int wormCount = 8;
	private final int flyCount = 8;
	private final int longEarCount = 8;
	private final int longLegCount = 8;
	private final int twoGunCount = 8;
	private final int roleExplodeCount = 10;
	private final int hitExplodeCount = 15;
	private final int explode1Count = 20;
	private final int explode2Count = 20;
	private final int bigExplodeCount = 10;
	private final int goldCount = 5;
	private final int gunpCount = 3;
	private final int helperCount = 3;
	private final int bloodCount = 3;
	private final int start1Count = 5;
	private final int bombCount = 3;
	private final int shieldCount = 3;
	private final int start2Count = 5;
	private final int boxCount = 5;
	
	
	
	
	/**
	 * Bosses are single instances, never pooled. getObject returns the same object on every
	 * request for a boss code, and recoveryObject has no boss case.
	 */
	private Boss1 boss1;
	private Boss2Spider boss2;
	private Boss3 boss3;
	private Boss4 boss4;
	private Boss5 boss5;
	private Boss6 boss6;
	
	/**
	 * Enemy type codes, matched against the argument of getObject and createEmeny and against
	 * getEmenyType in recoveryObject.
	 */
	public final int BALL = 11;
	public final int CLAW = 13;
	public final int MINIRED = 14;
	public final int MINIYELLOW = 15;
	public final int MINIBLUE = 16;
	public final int MINIPURPLE = 17;
	public final int OCTOPUS = 18;
	public final int WORM = 19;
	public final int FLY = 21;
	public final int LONGEAR = 22;
	public final int LONGLEG = 23;
	public final int RED_BODY = 24;
	public final int TWOGUN = 25;
	public final int CRAB = 26;
	public final int CRAB2 = 27;
	public final int BOX = 28;

	
	/**
	 * Boss and prize codes share the getObject and recoveryObject switches with the enemy codes
	 * above, so the values of these three groups (11–28, 1001–1006, 10001–10009) must stay
	 * distinct from each other.
	 */
	public final int BOSS1 = 1001;
	public final int BOSS2 = 1002;
	public final int BOSS3 = 1003;
	public final int BOSS4 = 1004;
	public final int BOSS5 = 1005;
	public final int BOSS6 = 1006;
	public final int GOLD = 10001;
	public final int GUNP = 10002;
	public final int START1 = 10003;
	public final int START2 = 10004;
	public final int HELPER = 10005;
	public final int BLOOD = 10006;
	public final int BOMB = 10007;
	public final int SHIELD = 10008;
	public final int SPEED = 10009;
	
	
	/**
	 * Explosion codes, compared with getExplodeType in recoveryExplode. They reuse numbers from
	 * other groups (11 is also BALL and BLUEBALL2), which works only because each switch reads
	 * codes of one group, so every get or recovery method must be passed a code from its own
	 * group.
	 */
	public final int ROLE_EXPLODE = 100;
	public final int EXPLODE1 = 2;
	public final int EXPLODE2 = 3;
	public final int BIG_EXPLODE = 5;
	public final int FLLOW_EXPLODE = 71;
	public final int HIT_EXPLODE_YELLOW = 1;
	public final int HIT_EXPLODE_RED = 11;
	public final int HIT_EXPLODE_BLUE = 12;
	public final int HIT_EXPLODE_PURPLE = 13;
	
	// bullet types
	public final int YELLOW_GUN = 50;
	/**
	 * Role bullets use codes 50–81 and enemy bullets 1–11, and both sets sit in the same switches
	 * of getBullet, recoveryBullet and createBullet, so the two ranges must not overlap.
	 */
	public final int DISPERSEGUN = 51;
	public final int FIREBALLGUN = 55;
	public final int FLLOWGUN = 70;
	public final int PURPLEGUN = 56;
	public final int LESERGUN = 80;
	public final int HELPER_BULLET = 81;
	public final int BLUE1GUN = 1;
	public final int BLUE2GUN = 2;
	public final int ORANGEGUN = 3;
	public final int PURPLECIRCLE = 4;
	public final int YELLOWBALL = 5;
	public final int GREENBALL = 6;
	public final int SILVERBALL = 7;
	public final int BLUEBALL = 8;
	public final int ARC_BULLET = 9;
	public final int BOSS2_NET = 10;
	public final int BLUEBALL2 = 11;
	
	// guns of the current role
	private List<RoleGun> gunList;
	/**
	 * One instance of each role gun, built once with a null owner. getRole hands the chosen ones
	 * to the role and sets their owner, so the same gun objects are reused every time a role is
	 * assembled.
	 */
	private YellowGun gun1;
	private PurpleGun gun2;
	private FireballGun gun3;
	private DisperseGun gun4;
	private FllowGun gun5;
	private LeserRoleGun gun6;
	
	/**
	 * One instance per role. All six are attached to the scene by attChildRole, and getRole makes
	 * the selected one visible and updating.
	 */
	private Role2 role2;
	private Role3 role3;
	private Role4 role4;
	private Role5 role5;
	private Role6 role6;
	private Role7 role7;
	
	/**
	 * Taken from the context in the constructor before initPool runs, because initPrize reads the
	 * gold texture from it.
	 */
	private TextureLoader textureLoader;
	private Sprite level1Bg1;
	private Sprite level1Bg2;
	private Sprite level1Bg3;
	private Sprite level2Bg1;
	private Sprite level2Bg2;
	private Sprite level2Bg3;
	private Sprite level3Bg1;
	private Sprite level3Bg2;
	private Sprite level3Bg3;
	private Sprite level4Bg1;
	private Sprite level4Bg2;
	private Sprite level4Bg3;
	private Sprite level5Bg1;
	private Sprite level5Bg2;
	private Sprite level5Bg3;
	private Sprite level6Bg1;
	private Sprite level6Bg2;
	private Sprite levelBg3;
	private List<Sprite> bgList;

	/**
	 * Both EmenyInfo lists start empty. All pools, bosses, roles and guns are built here, before
	 * any object can be requested.
	 */
	public GameControler(MyGame pContext, int[] pTmp) {
		mContext = pContext;
		this.pTmp = pTmp;
		this.textureLoader = mContext.getmTextureLoader();
		originalEmenyReadList = new LinkedList<EmenyInfo>();
		currentEmenyReadyList = new LinkedList<EmenyInfo>();
		initPool();
	}

	/**
	 * attachChildAllQueueToScene reads every pool and single instance built here, so it can only
	 * run after this finishes, which the constructor ensures.
	 */
	private void initPool(){
		initEmeny();
		initBullet();
		initExplode();
		initPrize();
		initBoss();
		initRole();
	}
	
	/**
	 * Only objects sitting in their pools at call time get attached, so call this once before
	 * anything is taken out. Objects built later attach themselves in createEmeny or createBullet.
	 * Children draw in attach order: roles first and underneath, enemy shadows before their
	 * enemies, bullets after bosses, explosions last and on top. Every pool whose enemies have
	 * shadows attaches them.
	 */
	public void attachChildAllQueueToScene(Scene scene) {
		attChildRole(scene);
		attchChildShadowTOScene(scene, ballPool);
		attchChildShadowTOScene(scene, clawPool);
		attchChildShadowTOScene(scene, miniRedPool);
		attchChildShadowTOScene(scene, miniBluePool);
		attchChildShadowTOScene(scene, miniPurplePool);
		attchChildShadowTOScene(scene, miniYellowPool);
		attchChildShadowTOScene(scene, octopusPool);
		attchChildShadowTOScene(scene, wormPool);
		attchChildShadowTOScene(scene, flyPool);
		attchChildShadowTOScene(scene, longEarPool);
		attchChildShadowTOScene(scene, longLegPool);
		attchChildShadowTOScene(scene, twoGunPool);
		attchChildShadowTOScene(scene, crab2Pool);
		attchChildShadowTOScene(scene, redBodyPool);
		attachChildQueueToScene(scene, goldPool);
		attachChildQueueToScene(scene, helperPool);
		attachChildQueueToScene(scene, bloodPool);
		attachChildQueueToScene(scene, gunpPool);
		attachChildQueueToScene(scene, start1Pool);
		attachChildQueueToScene(scene, bombPool);
		attachChildQueueToScene(scene, shieldPool);
		attachChildQueueToScene(scene, start2Pool);
		
		attachChildQueueToScene(scene, ballPool);
		attachChildQueueToScene(scene, clawPool);
		attachChildQueueToScene(scene, miniRedPool);
		attachChildQueueToScene(scene, miniYellowPool);
		attachChildQueueToScene(scene, miniBluePool);
		attachChildQueueToScene(scene, miniPurplePool);
		attachChildQueueToScene(scene, octopusPool);
		attachChildQueueToScene(scene, wormPool);
		attachChildQueueToScene(scene, flyPool);
		attachChildQueueToScene(scene, longEarPool);
		attachChildQueueToScene(scene, longLegPool);
		attachChildQueueToScene(scene, twoGunPool);
		attachChildQueueToScene(scene, boxPool);
		attachChildQueueToScene(scene, crabPool);
		attachChildQueueToScene(scene, crab2Pool);
		attachChildQueueToScene(scene, redBodyPool);
		attchBossToScenen(scene, boss1);
		attchBossToScenen(scene, boss2);
		attchBossToScenen(scene, boss3);
		attchBossToScenen(scene, boss4);
		attchBossToScenen(scene, boss5);
		// Called right after boss5 is attached, so whatever extra children attachChildEx adds sit
		// directly above boss5 and below boss6.
		boss5.attachChildEx(scene);
		attchBossToScenen(scene, boss6);
		
		
		// Bullets are attached after every boss, so they draw over the bosses; the blue-ball pools
		// come first.
		attchChildGunToScene(scene, blueBallPool);
		attchChildGunToScene(scene, blueBall2Pool);
		attchChildGunToScene(scene, greenBallPool);
		attchChildGunToScene(scene, yellowBallPool);
		attchChildGunToScene(scene, helperBulletPool);
		attchChildGunToScene(scene, fllowRoleBulletPool);
		attchChildGunToScene(scene, fireballRoleBulletPool);
		
		attchChildGunToScene(scene, leserRoleBulletPool);
		attchChildGunToScene(scene, purpleRoleBulletPool);
		attchChildGunToScene(scene, purpleCirclePool);
		
		attchChildGunToScene(scene, blue1Pool);
		attchChildGunToScene(scene, blue2Pool);
		attchChildGunToScene(scene, yellowRoleBulletPool);
		attchChildGunToScene(scene, disperseRoleBulletPool);
		attchChildGunToScene(scene, orangeCirclePool);
		attchChildGunToScene(scene, boss2NetPool);
		attchChildGunToScene(scene, arcBulletPool);
		
		
		// Explosions are attached last of all, so they draw over everything else attached in this
		// method.
		attchExplodeToScene(scene, hitExplodeBluePool);
		attchExplodeToScene(scene, hitExplodeRedPool);
		attchExplodeToScene(scene, hitExplodePurplePool);
		attchExplodeToScene(scene, hitExplodeYellowPool);
		attchExplodeToScene(scene, roleExplodePool);
		attchExplodeToScene(scene, explode1Pool);
		attchExplodeToScene(scene, explode2Pool);
		attchExplodeToScene(scene, bigexplodePool);
		
	}
	
	/**
	 * All six role instances are attached up front, whichever one getRole later selects.
	 */
	private void attChildRole(Scene scene){
		scene.attachChild(role2);
		scene.attachChild(role3);
		scene.attachChild(role4);
		scene.attachChild(role5);
		scene.attachChild(role6);
		scene.attachChild(role7);
	}
	
	private void attchBossToScenen(Scene scene, BaseSprite boss){
		scene.attachChild(boss);
	}
	
	/**
	 * Attaches only each enemy's getShadow entity, not the enemy itself, so running this before
	 * attachChildQueueToScene for the same pool keeps the shadows beneath the bodies.
	 */
	private void attchChildShadowTOScene(Scene scene, List<IEmenyAction> list){
		for(int i = 0; i < list.size(); i++){
			scene.attachChild(list.get(i).getShadow());
		}
	}
	
	/**
	 * Bullets are entities themselves and are attached directly.
	 */
	private void attchChildGunToScene(Scene scene, List<Bullet> list){
		for(int i = 0; i < list.size(); i++){
			scene.attachChild(list.get(i));
		}
	}
	
	/**
	 * Each explosion attaches its own entities through attExplode instead of being attached as a
	 * single child.
	 */
	private void attchExplodeToScene(Scene scene, List<IExplodeAble> list){
		for(int i = 0; i < list.size(); i++ ){
			list.get(i).attExplode(scene);
		}
	}
	
	/**
	 * The cast assumes every IEmenyAction in these pools is also an IEntity; any other
	 * implementation would throw ClassCastException here.
	 */
	private void attachChildQueueToScene(Scene scene, List<IEmenyAction> list) {
		for (int i = 0; i < list.size(); i++) {
			scene.attachChild((IEntity) list.get(i));
		}
	}

	/**
	 * Every boss starts at the shared far-away position, like the pooled objects.
	 */
	private void initBoss(){
		boss1 = new Boss1(x, y);
		boss2 = new Boss2Spider(x, y);
		boss3 = new Boss3(x, y);
		boss4 = new Boss4(x, y);
		boss5 = new Boss5(x, y);
		boss6 = new Boss6(x, y);
	}
	
	/**
	 * Yellow and green enemy balls start with yellowBallPollCount (120) objects each, blueBall2
	 * reuses blueBallCount, and every other bullet pool starts with 8.
	 */
	private void initBullet(){
		fllowRoleBulletPool = new LinkedList<Bullet>();
		leserRoleBulletPool = new LinkedList<Bullet>();
		fireballRoleBulletPool = new LinkedList<Bullet>();
		purpleRoleBulletPool = new LinkedList<Bullet>();
		yellowRoleBulletPool = new LinkedList<Bullet>();
		disperseRoleBulletPool = new LinkedList<Bullet>();
		orangeCirclePool = new LinkedList<Bullet>();
		purpleCirclePool = new LinkedList<Bullet>();
		blue1Pool = new LinkedList<Bullet>();
		blue2Pool = new LinkedList<Bullet>();
		yellowBallPool = new LinkedList<Bullet>();
		arcBulletPool = new LinkedList<Bullet>();
		greenBallPool = new LinkedList<Bullet>();
		blueBallPool = new LinkedList<Bullet>();
		blueBall2Pool = new LinkedList<Bullet>();
		helperBulletPool = new LinkedList<Bullet>();
		boss2NetPool = new LinkedList<Bullet>();
		for(int i = 0; i < arcBulletPollCount; i++){
			Bullet gun = new ArcBullet(x, y);
			arcBulletPool.offer(gun);
		}
		for (int i = 0; i < yellowBallPollCount; i++) {
			Bullet gun = new YellowBall(x, y);
            yellowBallPool.offer(gun);
        }
		for(int i = 0; i < purpleBallPollCount; i++){
			Bullet gun = new PurpleBall(x, y);
            purpleCirclePool.offer(gun);
        }
		for (int i = 0; i < helpBulletPollCount; i++) {
			Bullet gun = new HelperBullet(x, y);
            helperBulletPool.offer(gun);
        }
		for (int i = 0; i < boss2NetPollCount; i++) {
			Bullet gun = new Boss2NetBullet(x, y);
            boss2NetPool.offer(gun);
        }
		
		
		for (int i = 0; i < blueBallCount; i++) {
			Bullet gun = new BlueBall(x, y);
            blueBallPool.offer(gun);
        }
		
		for (int i = 0; i < blueBallCount; i++) {
			Bullet gun = new BlueBall2(x, y);
            blueBall2Pool.offer(gun);
        }
		for (int i = 0; i < yellowBallPollCount; i++) {
			Bullet gun = new GreenBall(x, y);
            greenBallPool.offer(gun);
        }
		for (int i = 0; i < fireballRolePollCount; i++) {
			FireballBullet gun = new FireballBullet(x, y);
            fireballRoleBulletPool.offer(gun);
        }
		for (int i = 0; i < fllowRolePollCount; i++) {
			FllowBullet gun = new FllowBullet(x, y);
            fllowRoleBulletPool.offer(gun);
        }
		for (int i = 0; i < leserBulletPollCount; i++) {
			LeserBullet gun = new LeserBullet(x, y);
            leserRoleBulletPool.offer(gun);
        }
		for (int i = 0; i < purpleRolePollCount; i++) {
			PurpleBullet gun = new PurpleBullet(x, y);
            purpleRoleBulletPool.offer(gun);
        }
		for (int i = 0; i < disperseRolePollCount; i++) {
			Bullet gun = new DisperseBullet(x, y);
            disperseRoleBulletPool.offer(gun);
        }
		for (int i = 0; i < yellowRolePollCount; i++) {
			Bullet gun = new YellowBullet(x, y);
            yellowRoleBulletPool.offer(gun);
        }
		for (int i = 0; i < orangeCirclePollCount; i++) {
			Bullet gun = new BlueBulllet1(x, y);
            orangeCirclePool.offer(gun);
        }
		for(int i = 0; i < blue1PollCount; i++){
			Bullet bullet = new BlueBulllet1(x, y);
			blue1Pool.offer(bullet);
		}
		
		for (int i = 0; i < blue2PollCount; i++) {
			Bullet gun = new BlueBullet2(x, y);
            blue2Pool.offer(gun);
        }
	}
	
	/**
	 * getExplode never builds new explosions, so for explosions taken from these pools, these
	 * counts bound how many of each kind can be out at once: 15 per hit colour, 10 role, 20 each
	 * of explode1 and explode2, and 10 big.
	 */
	private void initExplode(){
		hitExplodeRedPool = new LinkedList<IExplodeAble>();
		hitExplodeBluePool = new LinkedList<IExplodeAble>();
		hitExplodePurplePool = new LinkedList<IExplodeAble>();
		roleExplodePool = new LinkedList<IExplodeAble>();
		hitExplodeYellowPool = new LinkedList<IExplodeAble>();
		explode1Pool = new LinkedList<IExplodeAble>();
		explode2Pool = new LinkedList<IExplodeAble>();
		bigexplodePool = new LinkedList<IExplodeAble>();
		for(int i = 0; i < hitExplodeCount; i++){
			IExplodeAble explode = new HitExplodeYellow();
			hitExplodeYellowPool.add(explode);
		}
		
		for(int i = 0; i < hitExplodeCount; i++){
			IExplodeAble explode = new HitExplodePurple();
			hitExplodePurplePool.add(explode);
		}
		
		for(int i = 0; i < hitExplodeCount; i++){
			IExplodeAble explode = new HitExplodeRed();
			hitExplodeRedPool.add(explode);
		}
		
		for(int i = 0; i < hitExplodeCount; i++){
			IExplodeAble explode = new HitExplodeBlue();
			hitExplodeBluePool.add(explode);
		}
		for(int i = 0; i < roleExplodeCount; i++){
			IExplodeAble explode = new RoleExplode1();
			roleExplodePool.add(explode);
		}
		for(int i = 0; i < explode1Count; i++){
			IExplodeAble explode = new Explode1();
			explode1Pool.add(explode);
		}
		for(int i = 0; i < explode2Count; i++){
			IExplodeAble explode = new Explode2();
			explode2Pool.add(explode);
		}
		for(int i = 0; i < bigExplodeCount; i++){
			IExplodeAble explode = new BigExplode();
			bigexplodePool.add(explode);
		}
		
	}
	
	/**
	 * Gold, start1 and start2 get 5 objects each, and the other five prize kinds get 3.
	 */
	private void initPrize(){
		shieldPool = new LinkedList<IEmenyAction>();
		bombPool = new LinkedList<IEmenyAction>();
		goldPool = new LinkedList<IEmenyAction>();
		gunpPool = new LinkedList<IEmenyAction>();
		start1Pool = new LinkedList<IEmenyAction>();
		start2Pool = new LinkedList<IEmenyAction>();
		helperPool = new LinkedList<IEmenyAction>();
		bloodPool = new LinkedList<IEmenyAction>();
		
		for(int i = 0; i < goldCount; i++){
			// Each Gold gets its own deepCopy of the shared gold region, so changing the current
			// tile of one coin does not change the others.
			Gold gold = new Gold(x,y,((TiledTextureRegion) textureLoader.prizeMap.get("gold")).deepCopy());
			goldPool.offer(gold);
		}
		
		for(int i = 0; i < gunpCount; i++){
			GunPower gunP = new GunPower(x,y);
			gunpPool.offer(gunP);
		}
		
		for(int i = 0; i < start1Count; i++){
			Start1 start1 = new Start1(x,y);
			start1Pool.offer(start1);
		}
		
		for(int i = 0; i < bombCount; i++){
			Bomb bomb = new Bomb(x,y);
			bombPool.offer(bomb);
		}
		
		for(int i = 0; i < shieldCount; i++){
			Shield shield = new Shield(x,y);
			shieldPool.offer(shield);
		}
		
		for(int i = 0; i < start2Count; i++){
			Start2 start2 = new Start2(x,y);
			start2Pool.offer(start2);
		}
		
		for(int i = 0; i < helperCount; i++){
			Helper helper = new Helper(x,y);
			helperPool.offer(helper);
		}
		
		for(int i = 0; i < bloodCount; i++){
			Blood blood = new Blood(x,y);
			bloodPool.offer(blood);
		}
	}
	
	private void initBg(){
		for(int i = 0; i < 6; i++){
			Sprite bg = new Sprite(-20000, -20000, MyGame.getInstance().getmTextureLoader()
					.gameBgMap.get("level" + i + "bg1").deepCopy()){

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
				}
				
			};
		}
		
		level1Bg1 = new Sprite(-20000, -20000, MyGame.getInstance().getmTextureLoader()
				.gameBgMap.get("level1bg1").deepCopy()){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Moves the tile down by bgSpeed divided by the camera zoom, times the frame time.
				// For example, with bgSpeed 200, zoom 1 and a 0.05 s frame, the tile moves 10
				// units per frame.
				setPosition(
						getX(),
						getY()
								+ MyGame.getInstance().getGameScene().bgSpeed
								/ mContext.mCamera.getZoomFactor()
								* pSecondsElapsed);
				// scrolled off the bottom: move above bg3 and hide
				if(getY() >= 1000 && isVisible() == true){
					
					level1Bg1.setPosition(level1Bg1.getX(), level1Bg3.getY() - 1024
							+ MyGame.getInstance().getGameScene().bgSpeed
							/ mContext.mCamera.getZoomFactor()
							* pSecondsElapsed);
					this.setVisible(false);
				}
				
				// A hidden tile becomes visible again once its y rises past -1300.
				if(getY() > -1300 && isVisible() == false){
					this.setVisible(true);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		
		};
		
		level1Bg1.setVisible(false);
		level1Bg1.setIgnoreUpdate(true);
		
		
		// The tiles are spaced 1024 apart: bg2 starts at -1048 and bg3 at -2072, exactly one step
		// above it.
		level1Bg2 = new Sprite(-272
				, -1048, MyGame.getInstance().getmTextureLoader()
				.gameBgMap.get("levelbg2").deepCopy()){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(
						getX(),
						getY()
								+ MyGame.getInstance().getGameScene().bgSpeed
								/ mContext.mCamera.getZoomFactor()
								* pSecondsElapsed);
				if(getY() >= 1000 && isVisible() == true){
					this.setVisible(false);
					// Each tile wraps to 1024 above a fixed neighbour: bg1 above bg3, bg2 above
					// bg1 and bg3 above bg2. This keeps the three tiles cycling in the same order.
					level1Bg2.setPosition(level1Bg1.getX(), level1Bg1.getY() - 1024
							+ MyGame.getInstance().getGameScene().bgSpeed
							/ mContext.mCamera.getZoomFactor()
							* pSecondsElapsed);
				}
				
				if(getY() > -1300 && isVisible() == false){
					this.setVisible(true);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		
		};
		
		level1Bg3 = new Sprite(-272
				, -2072, MyGame.getInstance().getmTextureLoader()
				.gameBgMap.get("level1bg3").deepCopy()){

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(
						getX(),
						getY()
								+ MyGame.getInstance().getGameScene().bgSpeed
								/ mContext.mCamera.getZoomFactor()
								* pSecondsElapsed);
				if(getY() >= 1000 && isVisible() == true){
					this.setVisible(false);
					level1Bg3.setPosition(level1Bg1.getX(), level1Bg2.getY() - 1024
							+ MyGame.getInstance().getGameScene().bgSpeed
							/ mContext.mCamera.getZoomFactor()
							* pSecondsElapsed);
				}
				
				if(getY() > -1300 && isVisible() == false){
					this.setVisible(true);
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		
		};
		
		
	}
	
	private void attBgToScene(Scene scene){
		for(int i = 0; i < bgList.size(); i++){
			scene.attachChild(bgList.get(i));
		}
	}
	
	/**
	 * Every enemy pool except boxes starts with 8 objects: red bodies use ballCount and both crab
	 * kinds use crabCount. Boxes start with 5.
	 */
	private void initEmeny()
	{
		ballPool = new LinkedList<IEmenyAction>();
		clawPool = new LinkedList<IEmenyAction>();
		miniRedPool = new LinkedList<IEmenyAction>();
		miniYellowPool = new LinkedList<IEmenyAction>();
		miniBluePool = new LinkedList<IEmenyAction>();
		miniPurplePool = new LinkedList<IEmenyAction>();
		octopusPool = new LinkedList<IEmenyAction>();
		wormPool = new LinkedList<IEmenyAction>();
		flyPool = new LinkedList<IEmenyAction>();
		longEarPool = new LinkedList<IEmenyAction>();
		longLegPool = new LinkedList<IEmenyAction>();
		twoGunPool = new LinkedList<IEmenyAction>();
		boxPool = new LinkedList<IEmenyAction>();
		crabPool = new LinkedList<IEmenyAction>();
		crab2Pool = new LinkedList<IEmenyAction>();
		redBodyPool = new LinkedList<IEmenyAction>();
		for(int i = 0; i < ballCount; i++){
			RedBody redBody = new RedBody(x, y);
			redBodyPool.offer(redBody);
		}
		for (int i = 0; i < crabCount; i++) {
            Crab2 crab2 = new Crab2(x, y);
            crab2Pool.offer(crab2);
        }
		
		for (int i = 0; i < crabCount; i++) {
            Crab crab = new Crab(x, y);
            crabPool.offer(crab);
        }
		for(int i = 0; i < ballCount; i++){
			Ball ball = new Ball(x, y);
			ballPool.offer(ball);
		}
		for(int i = 0; i < clawCount; i++){
			Claw claw = new Claw(x, y);
			clawPool.offer(claw);
		}
		for(int i = 0; i < miniRedCount; i++){
			MiniRed miniRed = new MiniRed(x, y);
			miniRedPool.offer(miniRed);
		}
		for(int i = 0; i < miniYellowCount; i++){
			MiniYellow miniYellow = new MiniYellow(x, y);
			miniYellowPool.offer(miniYellow);
		}
		
		for(int i = 0; i < miniBlueCount; i++){
			MiniBlue miniBlue = new MiniBlue(x, y);
			miniBluePool.offer(miniBlue);
		}
		
		for(int i = 0; i < miniPurpleCount; i++){
			MiniPurple miniPurple = new MiniPurple(x, y);
			miniPurplePool.offer(miniPurple);
		}
		
		for(int i = 0; i < octopusCount; i++){
			Octopus octopus = new Octopus(x, y);
			octopusPool.offer(octopus);
		}
		for(int i = 0; i < wormCount; i++){
			Worm worm = new Worm(x, y);
			wormPool.offer(worm);
		}
		for(int i = 0; i < flyCount; i++){
			Fly fly = new Fly(x, y);
			flyPool.offer(fly);
		}
		
		for(int i = 0; i < longEarCount; i++){
			LongEar longEar = new LongEar(x, y);
			longEarPool.offer(longEar);
		}
		
		for(int i = 0; i < longLegCount; i++){
			LongLeg longLeg = new LongLeg(x, y);
			longLegPool.offer(longLeg);
		}
		
		for(int i = 0; i < twoGunCount; i++){
			TwoGun twoGun = new TwoGun(x, y);
			twoGunPool.offer(twoGun);
		}
		
		for(int i = 0; i < boxCount; i++){
			Box box = new Box(x, y);
			boxPool.offer(box);
		}
	}
	
	/**
	 * Unlike getBullet and getObject there is no fallback: an empty pool or an unknown code
	 * returns null, so callers must check the result.
	 */
	public IExplodeAble getExplode(int type){
		IExplodeAble explode = null;
		switch(type){
			case ROLE_EXPLODE:
				explode = roleExplodePool.poll();
				break;
			case EXPLODE1:
				explode = explode1Pool.poll();
				break;
			case EXPLODE2:
				explode = explode2Pool.poll();
				break;
			case BIG_EXPLODE:
				explode = bigexplodePool.poll();
				break;
			case HIT_EXPLODE_YELLOW:
				explode = hitExplodeYellowPool.poll();
				break;
			case HIT_EXPLODE_PURPLE:
				explode = hitExplodePurplePool.poll();
				break;
			case HIT_EXPLODE_RED:
				explode = hitExplodeRedPool.poll();
				break;
			case HIT_EXPLODE_BLUE:
				explode = hitExplodeBluePool.poll();
				break;
			// FLLOW_EXPLODE has no pool of its own. It takes from the purple hit pool here and
			// returns to the same pool in recoveryExplode.
			case FLLOW_EXPLODE:
				explode = hitExplodePurplePool.poll();
				break;
				
		}

		return explode;
	}
	
	/**
	 * Resets the explosion first, then queues it under the type it reports. There is no size cap,
	 * and an explosion whose type matches no case is reset but kept nowhere.
	 */
	public void recoveryExplode(IExplodeAble explode) {
		explode.resetStatu();
		switch (explode.getExplodeType()) {
		case ROLE_EXPLODE:
			roleExplodePool.offer(explode);
			break;
		case EXPLODE1:
			explode1Pool.offer(explode);
			break;
		case EXPLODE2:
			explode2Pool.offer(explode);
			break;
		case BIG_EXPLODE:
			bigexplodePool.offer(explode);
			break;
		case HIT_EXPLODE_YELLOW:
			hitExplodeYellowPool.offer(explode);
			break;
		case HIT_EXPLODE_PURPLE:
			hitExplodePurplePool.offer(explode);
			break;
		case HIT_EXPLODE_RED:
			hitExplodeRedPool.offer(explode);
			break;
		case HIT_EXPLODE_BLUE:
			hitExplodeBluePool.offer(explode);
			break;
		case FLLOW_EXPLODE:
			hitExplodePurplePool.offer(explode);
			break;
		
		}
	}
	
	/**
	 * Each bullet is reset before the cap check, so a bullet that is dropped is still reset.
	 * Several role bullets allow far more idle objects than their initial 8, because getBullet
	 * builds extras when a pool is empty. For example, with 60 fireball bullets already waiting, a
	 * 61st returned one is not kept.
	 */
	public void recoveryBullet(Bullet bullet) {
		bullet.resetStatu();
		switch (bullet.getType()) {
		case YELLOWBALL:
			if (yellowBallPool.size() < blueBallCount) {
            	yellowBallPool.offer(bullet);
			}
            break;

        case PURPLECIRCLE:
        	if (purpleCirclePool.size() < purpleBallPollCount) {
        		purpleCirclePool.offer(bullet);
			}
            break;
            
        case LESERGUN:
        	// These limits cap idle objects only, not live ones; more can be out at once, because
        	// getBullet creates extras whenever a pool is empty.
        	if (leserRoleBulletPool.size() < 30) {
        		leserRoleBulletPool.offer(bullet);
			}
            break;
        case BOSS2_NET:
        	if (boss2NetPool.size() < 20) {
        		boss2NetPool.offer(bullet);
			}
            break;
        case HELPER_BULLET:
        	if (helperBulletPool.size() < helpBulletPollCount) {
        		helperBulletPool.offer(bullet);
			}
            break;
        
        case DISPERSEGUN:
        	if (disperseRoleBulletPool.size() < 100) {
        		disperseRoleBulletPool.offer(bullet);
			}
            break;
        case PURPLEGUN:
        	if (purpleRoleBulletPool.size() < 60) {
        		purpleRoleBulletPool.offer(bullet);
			}
            break;
        
        case FLLOWGUN:
        	if (fllowRoleBulletPool.size() < 50) {
        		fllowRoleBulletPool.offer(bullet);
			}
            break;
        
        case ARC_BULLET:
        	if (arcBulletPool.size() < arcBulletPollCount) {
        		arcBulletPool.offer(bullet);
			}
            break;
        
        case GREENBALL:
        	if (greenBallPool.size() < blueBallCount) {
        		greenBallPool.offer(bullet);
			}
            break;
        case BLUEBALL2:
        	if (blueBall2Pool.size() < blueBallCount) {
        		blueBall2Pool.offer(bullet);
			}
            break;
        case BLUEBALL:
        	if (blueBallPool.size() < blueBallCount) {
        		blueBallPool.offer(bullet);
			}
        break;
        	
        case FIREBALLGUN:
        	if (fireballRoleBulletPool.size() < 60) {
        		fireballRoleBulletPool.offer(bullet);
			}
            break;
            
        case YELLOW_GUN:
        	if (yellowRoleBulletPool.size() < 60) {
        		yellowRoleBulletPool.offer(bullet);
			}
            break;
		case ORANGEGUN:
			if (orangeCirclePool.size() < orangeCirclePollCount) {
        		orangeCirclePool.offer(bullet);
			}
			break;
        case BLUE1GUN:
        	if (blue1Pool.size() < blue1PollCount) {
        		blue1Pool.offer(bullet);
			}
            break;
            
        case BLUE2GUN:
        	if (blue2Pool.size() < blue2PollCount) {
        		blue2Pool.offer(bullet);
			}
            break;
		}
	}
	
	/**
	 * Takes the head of the matching pool. If the pool is empty or the code has no pool,
	 * createBullet builds a new bullet, which it also attaches to the game scene. setReady runs on
	 * every bullet handed out, pooled or new. A code that neither switch knows, such as
	 * SILVERBALL, returns null.
	 */
	public Bullet getBullet(int type) {
		Bullet result = null;
        switch (type) {
            case YELLOWBALL:

            	result = yellowBallPool.poll();
                break;

            case PURPLECIRCLE:

            	result = purpleCirclePool.poll();
                break;
            case LESERGUN:

            	result = leserRoleBulletPool.poll();
                break;
            case BOSS2_NET:

            	result = boss2NetPool.poll();
                break;
            case HELPER_BULLET:

            	result = helperBulletPool.poll();
                break;
            case DISPERSEGUN:

            	result = disperseRoleBulletPool.poll();
                break;
            case PURPLEGUN:

            	result = purpleRoleBulletPool.poll();
                break;
            case FLLOWGUN:

            	result = fllowRoleBulletPool.poll();
                break;
            
            case ARC_BULLET:

            	result = arcBulletPool.poll();
                break;
            case BLUEBALL2:

            	result = blueBall2Pool.poll();
                break;
            case GREENBALL:

            	result = greenBallPool.poll();
                break;
            case BLUEBALL:

            	result = blueBallPool.poll();
                break;
            case FIREBALLGUN:
            	
            	result = fireballRoleBulletPool.poll();
                break;
            case YELLOW_GUN:
            	
            	result = yellowRoleBulletPool.poll();
                break;
            case ORANGEGUN:
            	
            	result = orangeCirclePool.poll();
                break;
            case BLUE1GUN:
            	
            	result = blue1Pool.poll();
                break;
            case BLUE2GUN:
            	
            	result = blue2Pool.poll();
                break;
        }
        if(result == null){
			result = createBullet(type);
		}
        if(result != null){
        	result.setReady();
		}
		return result;
	}
	
	/**
	 * Follows the same pattern as getBullet, for enemies and prizes. Boss codes return the single
	 * boss instance directly, so a boss is never built twice. createEmeny has no case for prize
	 * codes or BOX, so once those pools are empty this returns null for them.
	 */
	public IEmenyAction getObject(int type) {
		IEmenyAction emenyAction = null;
		switch (type) {
		case BALL:
			
			emenyAction = ballPool.poll();
			break;

		case CRAB2:
			
			emenyAction = crab2Pool.poll();
			break;
		case CRAB:
			
			emenyAction = crabPool.poll();
			break;
		case CLAW:

			emenyAction = clawPool.poll();
			break;
		case MINIRED:

			emenyAction = miniRedPool.poll();
			break;
		case MINIYELLOW:

			emenyAction = miniYellowPool.poll();
			break;
		case MINIBLUE:

			emenyAction = miniBluePool.poll();
			break;
		case MINIPURPLE:

			emenyAction = miniPurplePool.poll();
			break;
		case 50:

			emenyAction = miniPurplePool.poll();
			break;
		case GUNP:

			emenyAction = gunpPool.poll();
			break;
		case GOLD:

			emenyAction = goldPool.poll();
			break;
		case START1:

			emenyAction = start1Pool.poll();
			break;
		case START2:

			emenyAction = start2Pool.poll();
			break;
		case HELPER:

			emenyAction = helperPool.poll();
			break;
		case BLOOD:

			emenyAction = bloodPool.poll();
			break;
		case BOMB:

			emenyAction = bombPool.poll();
			break;
		case SHIELD:

			emenyAction = shieldPool.poll();
			break;
		case BOSS1:
			emenyAction = boss1;
			break;
		case BOSS2:
			emenyAction = boss2;
			break;
		case BOSS3:
			emenyAction = boss3;
			break;
		case BOSS4:
			emenyAction = boss4;
			break;
		case BOSS5:
			emenyAction = boss5;
			break;
		case BOSS6:
			emenyAction = boss6;
			break;
		case OCTOPUS:

			emenyAction = octopusPool.poll();
			break;
		case WORM:

			emenyAction = wormPool.poll();
			break;
		case FLY:

			emenyAction = flyPool.poll();
			break;
		case LONGEAR:

			emenyAction = longEarPool.poll();
			break;
		
		case LONGLEG:

			emenyAction = longLegPool.poll();
			break;
		case RED_BODY:
			emenyAction = redBodyPool.poll();
			break;
		case TWOGUN:

			emenyAction = twoGunPool.poll();
			break;
		case BOX:
			
			emenyAction = boxPool.poll();
			break;
		}
		// An empty pool is the only case in which a new enemy is built during play; recovering it
		// later can add it to a pool, up to that pool's cap.
		if(emenyAction == null){
			emenyAction = createEmeny(type);
		}
		// A boss is the same instance on every request, so setReady runs on that one object each
		// time its code is asked for.
		if(emenyAction != null){
			emenyAction.setReady();
		}
		return emenyAction;
	}

	// returns an object to its pool; once the pool is full the object is dropped
	public void recoveryObject(IEmenyAction emeny) {
		emeny.resetStatu();
		// Boss types have no case, so a returned boss is reset but not queued; the boss fields
		// still hold it for the next getObject. The prize and box pools accept up to 8 objects,
		// above their initial 3 or 5.
		switch (emeny.getEmenyType()) {
		case BALL:
			if(ballPool.size() < ballCount){
				ballPool.offer(emeny);
			}
			break;

		case CRAB:
			
			if(crabPool.size() < crabCount){
				crabPool.offer(emeny);
			}
			break;
		case CRAB2:
			
			if(crab2Pool.size() < crabCount){
				crab2Pool.offer(emeny);
			}
			break;
		case CLAW:
			if(clawPool.size() < clawCount){
				clawPool.offer(emeny);
            }
			break;
		case MINIRED:
			if(miniRedPool.size() < miniRedCount){
				miniRedPool.offer(emeny);
			}
			break;
		case MINIYELLOW:
			if(miniYellowPool.size() < miniYellowCount){
				miniYellowPool.offer(emeny);
			}
			break;
		case MINIBLUE:
			if(miniBluePool.size() < miniBlueCount){
				miniBluePool.offer(emeny);
			}
			break;
		case MINIPURPLE:
			if(miniPurplePool.size() < miniPurpleCount){
				miniPurplePool.offer(emeny);
			}
			break;
		case GUNP:
			if(gunpPool.size() < 8){
				gunpPool.offer(emeny);
			}
			break;
		case GOLD:
			if(goldPool.size() < 8){
				goldPool.offer(emeny);
			}
			break;
		case START1:
			if(start1Pool.size() < 8){
				start1Pool.offer(emeny);
			}
			break;
		case START2:
			if(start2Pool.size() < 8){
				start2Pool.offer(emeny);
			}
			break;
		case HELPER:
			if(helperPool.size() < 8){
				helperPool.offer(emeny);
			}
			break;
		case BLOOD:
			if(bloodPool.size() < 8){
				bloodPool.offer(emeny);
			}
			break;
		case BOMB:
			if(bombPool.size() < 8){
				bombPool.offer(emeny);
			}
			break;
		case SHIELD:
			if(shieldPool.size() < 8){
				shieldPool.offer(emeny);
			}
			break;
		case OCTOPUS:
			if(octopusPool.size() < octopusCount){
				octopusPool.offer(emeny);
			}
			break;
		case WORM:
			if(wormPool.size() < wormCount){
				wormPool.offer(emeny);
			}
			break;
		case FLY:
			if(flyPool.size() < flyCount){
				flyPool.offer(emeny);
			}
			break;
		case LONGEAR:
			if(longEarPool.size() < longEarCount){
				longEarPool.offer(emeny);
			}
			break;
			
		case LONGLEG:
			if(longLegPool.size() < longLegCount){
				longLegPool.offer(emeny);
			}
			break;
		case RED_BODY:
			if(redBodyPool.size() < ballCount){
				redBodyPool.offer(emeny);
			}
			break;
			
		case TWOGUN:
			if(twoGunPool.size() < twoGunCount){
				twoGunPool.offer(emeny);
			}
			break;
			
		case BOX:
			if(boxPool.size() < 8){
				boxPool.offer(emeny);
			}
			break;
		}
		 
	}
	
	/**
	 * Roles and then guns are each built once and reused by every getRole call.
	 */
	private void initRole() {
		role2 = new Role2(x, y);
		role3 = new Role3(x, y);
		role4 = new Role4(x, y);
		role5 = new Role5(x, y);
		role6 = new Role6(x, y);
		role7 = new Role7(x, y);
		initRoleGun();
	}
	
	private void initRoleGun(){
		// This list object is the one getRole clears and refills on each call.
		gunList = new ArrayList<RoleGun>();
		gun1 = new YellowGun(null);
		gun2 =  new PurpleGun(null);
		gun3 = new FireballGun(null);
		gun4 = new DisperseGun(null);
		gun5 = new FllowGun(null);
		gun6 = new LeserRoleGun(null);
	}

	public Role getRole() {
		// Shop role codes 3 to 7 select role3 to role7; every other code, including 1 and 2,
		// selects role2.
		switch (mContext.getShopTransfer().getRole()) {
		case 1:
			role = role2;
			break;
		case 2:
			role = role2;
			break;
		case 3:
			role = role3;
			break;
		case 4:
			role = role4;
			break;
		case 5:
			role = role5;
			break;
		case 6:
			role = role6;
			break;
		case 7:
			role = role7;
			break;
		default:
			role = role2;
		}
		
		gunList.clear();
		// Gun codes 1 to 6 map to gun1 to gun6, and any other code is skipped. A repeated code
		// adds the same gun object twice.
		for (int i = 0; i < mContext.getShopTransfer().getGunList().size(); i++) {
			int gunType = mContext.getShopTransfer().getGunList().get(i);
			
			switch (gunType) {
			case 1:
				gunList.add(gun1);
				break;
			case 2:
				gunList.add(gun2);
				break;
			case 3:
				gunList.add(gun3);
				break;
			case 4:
				gunList.add(gun4);
				break;
			case 5:
				gunList.add(gun5);
				break;
			case 6:
				gunList.add(gun6);
				break;
			default:
				break;
			}
		}
		role.setGunList(gunList);
		// Every listed gun is stopped, given this role as owner and set back to RoleGun.LEVEL, so
		// a fire level set during an earlier game does not carry over.
		for (int i = 0; i < role.getGunList().size(); i++) {
			role.getGunList().get(i).setFire(false);
			role.getGunList().get(i).setOwner(role);
			role.getGunList().get(i).setFireLevel(RoleGun.LEVEL);
		}
		// Requires at least one gun code from 1 to 6 in the shop list: with none, get(0) on the
		// empty list throws IndexOutOfBoundsException. Only the first gun starts firing.
		role.getGunList().get(0).setFire(true);
		// Turns the chosen role on for drawing and updating. The other roles are left as they are.
		role.setVisible(true);
		role.setIgnoreUpdate(false);
		return role;
	}
	
	/**
	 * Returns the live master list, not a copy, so the entries added through it are what
	 * resetStatu later copies.
	 */
	public List<EmenyInfo> getOriginalEmenyReadyList() {
		return originalEmenyReadList;
	}

	public List<EmenyInfo> getCurrentEmenyReadyList() {
		return currentEmenyReadyList;
	}

	public int[] getpTmp() {
		return pTmp;
	}

	public void setpTmp(int[] pTmp) {
		this.pTmp = pTmp;
	}
	
	/**
	 * Restores the working list to the master list's contents. For example, a master list of 30
	 * entries gives a working list of those same 30 objects, whatever the working list held
	 * before.
	 */
	public void resetStatu(){
		if(currentEmenyReadyList.isEmpty()== false){
			currentEmenyReadyList.clear();
		}
		for(int i = 0; i < originalEmenyReadList.size(); i++){
			currentEmenyReadyList.add(originalEmenyReadList.get(i));
		}
	}
	
	/**
	 * Builds a new regular enemy only for the codes listed; boss, prize and BOX codes yield null.
	 * The new enemy is attached to the game scene's child scene, not to a scene the caller
	 * chooses, and its shadow is not attached here.
	 */
	public IEmenyAction createEmeny(int type){
		IEmenyAction emenyAction = null;
		switch (type) {
		case BALL:
			
			emenyAction = new Ball(x, y);
			break;

		case CRAB2:
			
			emenyAction = new Crab2(x, y);
			break;
		case CRAB:
			
			emenyAction = new Crab(x, y);
			break;
		case CLAW:

			emenyAction = new Claw(x, y);
			break;
		case MINIRED:

			emenyAction = new MiniRed(x, y);
			break;
		case MINIYELLOW:

			emenyAction = new MiniYellow(x, y);
			break;
		case MINIBLUE:

			emenyAction = new MiniBlue(x, y);
			break;
		case MINIPURPLE:

			emenyAction = new MiniPurple(x, y);
			break;
		case OCTOPUS:

			emenyAction = new Octopus(x, y);
			break;
		case WORM:

			emenyAction = new Worm(x, y);
			break;
		case FLY:

			emenyAction = new Fly(x, y);
			break;
		case LONGEAR:

			emenyAction = new LongEar(x, y);
			break;
		
		case LONGLEG:

			emenyAction = new LongLeg(x, y);
			break;
		case RED_BODY:
			emenyAction = new RedBody(x, y);
			break;
		case TWOGUN:

			emenyAction = new TwoGun(x, y);
			break;
		}
		if(emenyAction != null){
			mContext.getGameScene().getChildScene().attachChild((IEntity) emenyAction);
		}
		return emenyAction;
	}
	
	/**
	 * Builds a new bullet for most bullet codes; ORANGEGUN and SILVERBALL have no case and yield
	 * null, which getBullet then returns.
	 */
	public Bullet createBullet(int type){
		Bullet bullet = null;
		switch (type) {
		case BLUE1GUN:
			
			bullet = new BlueBulllet1(x, y);
			break;

		case BLUE2GUN:
			
			bullet = new BlueBullet2(x, y);
			break;
		case LESERGUN:

			bullet = new LeserBullet(x, y);
			break;
		case HELPER_BULLET:

			bullet = new HelperBullet(x, y);
			break;
		case ARC_BULLET:

			bullet = new ArcBullet(x, y);
			break;
		case BOSS2_NET:

			bullet = new Boss2NetBullet(x, y);
			break;
		case FIREBALLGUN:

			bullet = new FireballBullet(x, y);
			break;
		case FLLOWGUN:

			bullet = new FllowBullet(x, y);
			break;
		case DISPERSEGUN:

			bullet = new DisperseBullet(x, y);
			break;
		case PURPLEGUN:

			bullet = new PurpleBullet(x, y);
			break;
		case YELLOW_GUN:

			bullet = new YellowBullet(x, y);
			break;
		case PURPLECIRCLE:

			bullet = new PurpleBall(x, y);
			break;
		case YELLOWBALL:

			bullet = new YellowBall(x, y);
			break;
		case GREENBALL:

			bullet = new GreenBall(x, y);
			break;
		case BLUEBALL:

			bullet = new BlueBall(x, y);
			break;
		case BLUEBALL2:

			bullet = new BlueBall2(x, y);
			break;
		}
		if(bullet != null){
			mContext.getGameScene().getChildScene().attachChild(bullet);
		}
		return bullet;
	}

}
