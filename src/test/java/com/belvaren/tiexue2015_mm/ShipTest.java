package com.belvaren.tiexue2015_mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.belvaren.equipment.Helper;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.emeny.boss.Boss6;
import com.belvaren.tiexue2015_mm.gun.role.RoleGun;
import com.belvaren.tiexue2015_mm.mm.MMSDK;
import com.belvaren.tiexue2015_mm.role.Role;
import com.belvaren.tiexue2015_mm.scene.GameScene;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The player's ship in play, reached from the menu as a new player does (level 1; levels 5 and 6
 * through paid unlocks for the pickups and level 6's boss): steering, firing, weapon switch, damage
 * and rebirth, the boss's aim, pickups, the HUD props, quick-buy and the level-1 reward offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipTest {
    // HUD points on the 480x800 screen.
    private static final float[] SWITCH = { 46, 750 }, SHIELD = { 127, 757 }, HP = { 203, 763 },
            FIRE = { 273, 763 }, HELPER = { 347, 757 }, BOMB = { 426, 750 };
    private Player player;
    private MyGame game;
    private GameScene scene;

    @Before
    public void start() throws Exception {
        player = new Player();
        game = player.game;
        assertTrue(player.until(60, () -> game.isCurrentSceneMenu));
        player.frames(1);
    }

    /** Menu "continue" as a new player: the story (skipped), the briefing, then the ship flies in. */
    private void levelOne() throws Exception {
        player.tap(240, 295);
        player.frames(2);
        player.tap(440, 700);
        assertTrue(player.until(30, () -> game.getGameScene() != null
                && game.mCamera.getHUD() == game.getGameScene().getMyHUD()));
        scene = game.getGameScene();
        for (int i = 0; i < 40 && scene.isDoingStory(); i++) {
            player.tap(240, 400);
        }
        assertTrue(player.until(10, () -> scene.getRole().isFire));
    }

    private String screen() {
        return game.getEngine().describeScreen();
    }

    private boolean offerShown() {
        return screen().contains("gfx/buy/buy_get.png");
    }

    /** Plays on, closing the level-1 reward offer whenever it comes up. */
    private void play(float seconds) throws Exception {
        playUntil(seconds, () -> false);
    }

    private boolean playUntil(float seconds, Callable<Boolean> condition) throws Exception {
        return player.until(seconds, () -> {
            if (offerShown()) {
                player.tap(435, 318);
            }
            return condition.call();
        });
    }

    /** The number shown on a HUD prop's badge. */
    private int badge(String prop) {
        String[] lines = screen().split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().startsWith("Sprite " + prop + " ")) {
                String digits = "";
                for (int j = i + 1; j < lines.length && lines[j].contains("number.png tile "); j++) {
                    digits += lines[j].substring(lines[j].lastIndexOf(' ') + 1);
                }
                return Integer.parseInt(digits);
            }
        }
        throw new AssertionError(prop + " not shown");
    }

    private int stock(int id) {
        return game.getSharedPreferences("amount", Context.MODE_PRIVATE).getInt("amount" + id, 0);
    }

    private int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    /** The screen point a finger takes so that the ship's hit box sits on a scene point. */
    private float[] fingerFor(float x, float y) {
        float zoom = game.mCamera.getZoomFactor();
        return new float[] { (x - game.mCamera.getMinX()) * zoom, (y - 50 + 120 / zoom - game.mCamera.getMinY()) * zoom };
    }

    /** Drags a finger so that the ship's hit box lands on the given scene point. */
    private void steerTo(float x, float y) {
        float[] finger = fingerFor(x, y);
        player.drag(240, 400, finger[0], finger[1]);
    }

    private float distance(RectangularShape a, RectangularShape b) {
        return (float) Math.hypot(a.getX() + a.getWidth() / 2 - b.getX() - b.getWidth() / 2,
                a.getY() + a.getHeight() / 2 - b.getY() - b.getHeight() / 2);
    }

    private void steerOnto(RectangularShape target) {
        steerTo(target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
    }

    private IEmenyAction find(int type) {
        for (IEmenyAction e : scene.getEmenyVector()) {
            if (e.getEmenyType() == type && e.isInCamera()) {
                return e;
            }
        }
        return null;
    }

    private List<IEmenyAction> enemiesOnScreen() {
        List<IEmenyAction> enemies = new ArrayList<IEmenyAction>();
        for (IEmenyAction e : scene.getEmenyVector()) {
            if (e.isInCamera() && e.getEmenyType() < 1000 && !e.isDeath()) {
                enemies.add(e);
            }
        }
        return enemies;
    }

    private int enemyBulletsOnScreen() {
        int n = 0;
        for (Bullet b : scene.getEmenyGunVector()) {
            if (game.mCamera.isRectangularShapeVisible(b)) {
                n++;
            }
        }
        return n;
    }

    /** Whether the game clock stands still over a few frames. */
    private boolean paused() {
        float time = scene.getGameTime();
        player.frames(0.05f);
        return time == scene.getGameTime();
    }

    private IEmenyAction boss() throws Exception {
        assertTrue(playUntil(40, () -> scene.isFightingBoss()));
        play(1);
        return find(1001);
    }

    /** Flies into the boss until the ship is out of HP (the boss loses the HP the ship has left). */
    private void crashIntoTheBoss(Callable<Boolean> done) throws Exception {
        RectangularShape boss = (RectangularShape) boss();
        assertTrue(player.until(20, () -> {
            steerOnto(boss);
            player.frames(0.2f);
            return done.call();
        }));
        player.frames(0.5f);
    }

    private boolean rebirthBoardShown() {
        return screen().contains("gfx/HUD/rebirth.png");
    }

    /** Waits, at the bottom of the screen out of the boss's way, for the level-1 reward offer. */
    private String rewardOffer() throws Exception {
        steerTo(240, 750);
        assertTrue(player.until(130, this::offerShown));
        assertTrue(paused());
        for (String line : screen().split("\n")) {
            if (line.contains("恭喜获得")) {
                return line;
            }
        }
        throw new AssertionError("no offer text");
    }

    private List<String> firing() {
        List<String> guns = new ArrayList<String>();
        for (RoleGun gun : scene.getRole().getGunList()) {
            if (gun.isFire()) {
                guns.add(gun.getClass().getSimpleName());
            }
        }
        return guns;
    }

    /**
     * What a pickup can change: score, coins, stars 1 and 2, HP, fire level, helper state, shield
     * up, bombs in stock, reward extra; and kills.
     */
    private int[] state() {
        Role ship = scene.getRole();
        return new int[] { scene.point, scene.gold, scene.start1, scene.start2, ship.getCurrentBlood(),
                ship.getGunList().get(0).getFireLevel(), ship.getHelper1().getStatu(), ship.shield.isVisible() ? 1 : 0,
                stock(32), scene.getMyHUD().getPrizeExtra(), scene.kill };
    }

    private boolean fingerDown;
    private float fingerX = 240, fingerY = 600;

    /** Holds a finger on the screen and moves it at most 15 px a frame toward a screen point. */
    private void moveFinger(float x, float y) {
        fingerX += Math.max(-15, Math.min(15, x - fingerX));
        fingerY += Math.max(-15, Math.min(15, y - fingerY));
        touch(fingerDown ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN);
        fingerDown = true;
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, fingerX, fingerY, 0);
        ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Plays as a player hunting pickups, frame by frame: the finger takes the ship onto a pickup
     * on screen, otherwise below the lowest enemy to shoot it, dodging aside as it comes close.
     * Each pickup that was on screen and is gone the next frame was touched: its type is kept with
     * the state just before and just after that frame. A rebirth board is answered "yes".
     */
    private Map<Integer, int[][]> huntPickups(float seconds, Map<Integer, int[][]> touched, int... wanted) throws Exception {
        fingerDown = false;
        for (float t = 0; t < seconds; t += 0.016f) {
            boolean all = true;
            for (int type : wanted) {
                all &= touched.containsKey(type);
            }
            if (all) {
                break;
            }
            if (offerShown()) {
                player.tap(435, 318);
                fingerDown = false;
            }
            if (rebirthBoardShown()) {
                player.tap(255, 332);
                fingerDown = false;
            }
            List<IEmenyAction> pickups = new ArrayList<IEmenyAction>();
            RectangularShape target = null;
            boolean bomb = false;
            int targetCarries = 0;
            Role ship = scene.getRole();
            for (IEmenyAction e : scene.getEmenyVector()) {
                if (e.getEmenyType() > 10000 && e.isInCamera()) {
                    pickups.add(e);
                    target = (RectangularShape) e;
                }
            }
            // The shield comes in a box too tough for the gun: a bomb breaks it and clears the
            // bullets too (a shield touched while the ship blinks from a hit only counts as a reward).
            for (IEmenyAction e : enemiesOnScreen()) {
                bomb |= (Integer) ReflectionHelpers.getField(e, "prize") == 10008 && stock(32) > 0;
            }
            if (bomb) {
                player.tap(BOMB[0], BOMB[1]);
                fingerDown = false;
                continue;
            }
            float[] finger = fingerFor(240, 650);
            if (target != null) {
                finger = fingerFor(target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
            } else {
                // The lowest enemy that carries a pickup, else the lowest.
                for (IEmenyAction e : enemiesOnScreen()) {
                    RectangularShape enemy = (RectangularShape) e;
                    int carries = ReflectionHelpers.getField(e, "prize");
                    if (target == null || ((carries != 0) == (targetCarries != 0) ? enemy.getY() > target.getY() : carries != 0)) {
                        target = enemy;
                        targetCarries = carries;
                    }
                }
                if (target != null) {
                    // Under it, or aside from any that comes close.
                    float centre = target.getX() + target.getWidth() / 2;
                    for (float x : new float[] { centre, centre + 170, centre - 170, 60, 420 }) {
                        boolean clear = x > 20 && x < 460;
                        for (IEmenyAction e : enemiesOnScreen()) {
                            RectangularShape enemy = (RectangularShape) e;
                            clear &= Math.abs(enemy.getX() + enemy.getWidth() / 2 - x) > 90
                                    || enemy.getY() + enemy.getHeight() < ship.getY() - 200;
                        }
                        if (clear) {
                            finger = fingerFor(x, 650);
                            break;
                        }
                    }
                }
            }
            int[] before = state();
            if (ship.isFire) {
                moveFinger(finger[0], finger[1]);
            }
            player.frames(0.016f);
            int[] after = state();
            for (IEmenyAction p : pickups) {
                if (Math.abs(p.getXEx()) >= 19000 && !touched.containsKey(p.getEmenyType())) {
                    touched.put(p.getEmenyType(), new int[][] { before, after });
                }
            }
        }
        touch(MotionEvent.ACTION_UP);
        return touched;
    }

    /**
     * From a level under way to another on the map: pause, menu, "continue" (the map, once a game
     * was started), the level's spot, its unlock paid, the briefing, the shop that opens before
     * levels 2 to 6 left, and "go on".
     */
    private void levelFromTheMap(float x, float y) throws Exception {
        player.tap(455, 30);
        player.tap(240, 490);
        player.frames(2);
        player.tap(240, 295);
        player.frames(2);
        player.tap(x, y);
        player.frames(1);
        player.tap(240, 430);
        GameScene old = scene;
        assertTrue(player.until(30, () -> game.getGameScene() != null && game.getGameScene() != old
                && game.mCamera.getHUD() == game.getGameScene().getMyHUD()));
        scene = game.getGameScene();
        for (int i = 0; i < 10 && scene.isDoingStory(); i++) {
            player.tap(240, 400);
        }
        player.frames(1);
        player.tap(50, 22);
        player.frames(1);
        player.tap(240, 270);
        assertTrue(player.until(10, () -> scene.getRole().isFire));
    }

    @Test
    public void theShipFollowsTheDraggedFingerAndStopsWhenItLifts() throws Exception {
        levelOne();
        Role ship = scene.getRole();
        // At zoom 0.7 the screen shows scene x -93..593 and y -171..971; the ship (64 px wide)
        // centres on the finger, 120/0.7 above it, give or take 2 px as passes take 16 or 17 ms.
        player.drag(240, 500, 100, 600);
        assertEquals(18, ship.getX(), 3);
        assertEquals(514, ship.getY(), 3);
        player.frames(1);
        assertEquals(18, ship.getX(), 3);
        assertEquals(514, ship.getY(), 3);
        player.drag(100, 600, 300, 350);
        assertEquals(304, ship.getX(), 3);
        assertEquals(157, ship.getY(), 3);
        // A finger beyond the play area's edge holds the ship at the edge.
        player.drag(300, 350, 479, 799);
        assertEquals(552 - 32, ship.getX(), 3);
        assertEquals(920 - 171, ship.getY(), 3);
        player.frames(1);
        assertEquals(552 - 32, ship.getX(), 3);
    }

    @Test
    public void theGunFiresByItselfAndItsBulletsHitEnemies() throws Exception {
        levelOne();
        play(1.5f);
        String shown = screen();
        assertTrue(count(shown, "Sprite YellowBullet") >= 2);
        for (Bullet bullet : scene.getRoleGunVector()) {
            assertEquals(scene.getRole().getX() + scene.getRole().getWidth() / 2 - bullet.getWidth() / 2, bullet.getX(), 0.5f);
        }
        assertTrue(playUntil(20, () -> scene.kill > 0));
        assertTrue(scene.point >= 10);
        // With the one weapon a new player has, the switch changes nothing.
        player.tap(SWITCH[0], SWITCH[1]);
        assertTrue(scene.getRole().getGunList().get(0).isFire());
        assertTrue(player.until(1, () -> screen().contains("Sprite YellowBullet")));
    }

    @Test
    public void theSwitchCyclesTheWeaponsEquippedInTheShop() throws Exception {
        // Menu "shop"; the energy-stone tab, the 2000 card, buy (paid), close; the weapon tab; the
        // second weapon: buy, equip, close; the third: buy, equip, close; back to the menu.
        MMSDK.purchase = new PaidPurchase();
        float[][] taps = { { 240, 619 }, { 400, 77 }, { 127, 330 }, { 240, 472 }, { 417, 245 }, { 180, 77 },
                { 324, 190 }, { 240, 472 }, { 240, 472 }, { 417, 245 },
                { 127, 330 }, { 240, 472 }, { 240, 472 }, { 417, 245 }, { 50, 22 } };
        for (float[] tap : taps) {
            player.tap(tap[0], tap[1]);
            player.frames(1);
        }
        assertEquals(2200 - 500 - 800, game.getSharedPreferences("gold", Context.MODE_PRIVATE).getInt("gold", 0));
        levelOne();
        assertEquals("[YellowGun]", firing().toString());
        player.tap(SWITCH[0], SWITCH[1]);
        assertEquals("[PurpleGun]", firing().toString());
        assertTrue(playUntil(1, () -> screen().contains("Sprite PurpleBullet")));
        player.tap(SWITCH[0], SWITCH[1]);
        assertEquals("[FireballGun]", firing().toString());
        player.tap(SWITCH[0], SWITCH[1]);
        assertEquals("[YellowGun]", firing().toString());
        // Paused and resumed, the ship gets its weapons again with the first one firing; the
        // switch goes on from there, one weapon at a time.
        player.tap(SWITCH[0], SWITCH[1]);
        player.tap(455, 30);
        player.tap(240, 270);
        assertEquals("[YellowGun]", firing().toString());
        player.tap(SWITCH[0], SWITCH[1]);
        assertEquals("[PurpleGun]", firing().toString());
        player.tap(SWITCH[0], SWITCH[1]);
        assertEquals("[FireballGun]", firing().toString());
    }

    @Test
    public void hitsLowerTheHpBarAndAtZeroTheShipExplodesAndTheRebirthBoardOpens() throws Exception {
        levelOne();
        assertTrue(screen().contains("Rectangle (218,31) 0x10"));
        // Rammed, the first red fighter (60 to ram, 7 HP) takes the ship's remaining HP: it is
        // shot down like any other.
        assertTrue(playUntil(5, () -> find(14) != null));
        IEmenyAction red = find(14);
        assertTrue(player.until(5, () -> {
            steerOnto((RectangularShape) red);
            return scene.getRole().getCurrentBlood() < scene.getRole().getOriginalBlood();
        }));
        // The new player's ship 1 flies as role 5, with 200 HP: 140 left fill 126 of the bar's 180 px.
        assertEquals(140, scene.getRole().getCurrentBlood());
        assertTrue(screen().contains("Rectangle (164,31) 54x10"));
        assertEquals(1, scene.kill);
        assertEquals(10, scene.point);
        crashIntoTheBoss(this::rebirthBoardShown);
        assertEquals(0, scene.getRole().getCurrentBlood());
        String shown = screen();
        assertTrue(shown.contains("Rectangle (38,31) 180x10"));
        assertTrue(shown.contains("bigExplode.png"));
        assertTrue(shown.contains("gfx/HUD/rebirth.png"));
        assertTrue(shown.contains("gfx/buy/buy_fuhuo.png"));
        // "No": the game is over.
        player.tap(395, 233);
        player.frames(1);
        shown = screen();
        assertFalse(shown.contains("gfx/HUD/rebirth.png"));
        assertTrue(shown.contains("gfx/HUD/gameOver.png"));
    }

    @Test
    public void aRefusedRebirthOrderEndsTheGame() throws Exception {
        levelOne();
        crashIntoTheBoss(this::rebirthBoardShown);
        player.tap(255, 332);
        player.frames(1);
        assertTrue(player.toasts().contains("复活币购买失败"));
        String shown = screen();
        assertFalse(shown.contains("gfx/HUD/rebirth.png"));
        assertTrue(shown.contains("gfx/HUD/gameOver.png"));
    }

    @Test
    public void aPaidRebirthReturnsTheShipWithFullHpAndTwoSparePlanes() throws Exception {
        levelOne();
        crashIntoTheBoss(this::rebirthBoardShown);
        PaidPurchase paid = new PaidPurchase();
        MMSDK.purchase = paid;
        player.tap(255, 332);
        assertEquals(1, paid.orders.size());
        assertTrue(player.toasts().contains("您成功购买复活币，这关将有三次复活机会"));
        assertFalse(screen().contains("gfx/HUD/rebirth.png"));
        assertEquals(scene.getRole().getOriginalBlood(), scene.getRole().getCurrentBlood());
        assertEquals(2, scene.plane);
        assertTrue(player.until(5, () -> scene.getRole().isFire));
        // A spare plane brings the ship back at once, with no board.
        crashIntoTheBoss(() -> scene.plane == 1);
        assertFalse(rebirthBoardShown());
        assertEquals(scene.getRole().getOriginalBlood(), scene.getRole().getCurrentBlood());
        assertTrue(player.until(5, () -> scene.getRole().isFire));
    }

    /**
     * Level 6's boss, reached on the map through a paid unlock, aims at the ship straight below it
     * or level with it (its sprite's routine and its own), and a green ball aims from its centre.
     */
    @Test
    public void theBossAimsAtTheShipStraightBelowOrLevelWithIt() throws Exception {
        levelOne();
        MMSDK.purchase = new PaidPurchase();
        levelFromTheMap(110, 130);
        // Standing still, the ship may be shot down: its rebirth is paid.
        assertTrue(playUntil(40, () -> {
            if (rebirthBoardShown()) {
                player.tap(255, 332);
            }
            return find(1006) != null;
        }));
        Boss6 boss = (Boss6) find(1006);
        Role ship = scene.getRole();
        float x = ship.getX() + ship.getWidth() / 2, y = ship.getY() + ship.getHeight() / 2;
        // Angles from +x toward +y (down): the ship straight below the boss is π/2, level with it
        // on its left π, on its right 0.
        boss.setPosition(x - boss.getWidth() / 2, y - 400 - boss.getHeight() / 2);
        assertEquals(Math.PI / 2, boss.getAngle(boss), 1e-6);
        assertEquals(Math.PI / 2, boss.getAngle(boss, ship), 1e-6);
        boss.setPosition(x + 300 - boss.getWidth() / 2, y - boss.getHeight() / 2);
        assertEquals(Math.PI, boss.getAngle(boss), 1e-6);
        boss.setPosition(x - 300 - boss.getWidth() / 2, y - boss.getHeight() / 2);
        assertEquals(0, boss.getAngle(boss, ship), 1e-6);
        // A green ball fired by the boss, 100 px left of and 300 px above the ship.
        boss.setPosition(x - 100 - boss.getWidth() / 2, y - 300 - boss.getHeight() / 2);
        Bullet ball = scene.getGameControler().getBullet(6);
        assertEquals(Math.atan2(300, 100), ball.getAngle(boss, ship), 1e-6);
    }

    /**
     * Level 1 drops a coin, gun power, HP and (its crab) stars; levels 5 and 6, unlocked on the
     * map by paid orders, add the helper, the bomb, the other star and the shield.
     */
    @Test
    public void pickupsGiveTheirEffectWhenTheShipTouchesThem() throws Exception {
        levelOne();
        Map<Integer, int[][]> touched = huntPickups(60, new TreeMap<Integer, int[][]>(), 10001, 10002, 10004, 10006);
        MMSDK.purchase = new PaidPurchase();
        levelFromTheMap(335, 180);
        huntPickups(60, touched, 10005, 10007);
        levelFromTheMap(110, 130);
        huntPickups(60, touched, 10003, 10008);
        // state(): score, coins, stars 1, stars 2, HP, fire level, helper, shield, bombs, extra, kills.
        // Coins and stars home in, several at a time: each adds its points (500, 200, 100).
        for (int i = 1; i <= 3; i++) {
            int[] before = touched.get(new int[] { 0, 10001, 10003, 10004 }[i])[0];
            int[] after = touched.get(new int[] { 0, 10001, 10003, 10004 }[i])[1];
            assertTrue(after[i] > before[i]);
            assertEquals(500 * (after[1] - before[1]) + 200 * (after[2] - before[2]) + 100 * (after[3] - before[3])
                    + 10 * (after[10] - before[10]), after[0] - before[0]);
        }
        int[][] gunPower = touched.get(10002), blood = touched.get(10006), helper = touched.get(10005);
        assertEquals(gunPower[0][5] + 1, gunPower[1][5]);
        assertEquals(Math.min(scene.getRole().getOriginalBlood(), blood[0][4] + 50), blood[1][4]);
        assertEquals(3, helper[0][6]);
        assertEquals(0, helper[1][6]);
        int[][] shield = touched.get(10008), bomb = touched.get(10007);
        assertEquals(0, shield[0][7]);
        assertEquals(1, shield[1][7]);
        assertEquals(bomb[0][8] + 1, bomb[1][8]);
    }

    /** A coin or star dropped straight above the ship, or level with it on its right, homes in on it. */
    @Test
    public void coinsAndStarsInLineWithTheShipHomeInOnIt() throws Exception {
        levelOne();
        Role ship = scene.getRole();
        float x = ship.getX() + ship.getWidth() / 2, y = ship.getY() + ship.getHeight() / 2;
        for (int type : new int[] { 10001, 10003 }) {
            for (float[] at : new float[][] { { 0, -250 }, { 200, 0 } }) {
                int taken = scene.gold + scene.start1;
                IEmenyAction pickup = scene.getGameControler().getObject(type);
                RectangularShape shape = (RectangularShape) pickup;
                pickup.move(x + at[0] - shape.getWidth() / 2, y + at[1] - shape.getHeight() / 2, null, 0);
                float[] closest = { Float.MAX_VALUE };
                assertTrue(playUntil(4, () -> {
                    boolean gone = Math.abs(shape.getX()) >= 19000;
                    closest[0] = gone ? closest[0] : Math.min(closest[0], distance(shape, ship));
                    return gone;
                }));
                // Dropped 200 or 250 px away, it comes within 100 px and is picked up.
                assertTrue(closest[0] < 100);
                assertTrue(scene.gold + scene.start1 > taken);
            }
        }
    }
    @Test
    public void theBombClearsTheScreensEnemiesAndBulletsAndSpendsOneFromStock() throws Exception {
        levelOne();
        assertEquals(1, badge("BombProp"));
        assertTrue(playUntil(20, () -> enemiesOnScreen().size() >= 2 && enemyBulletsOnScreen() >= 1));
        List<IEmenyAction> enemies = enemiesOnScreen();
        List<Bullet> bullets = new ArrayList<Bullet>();
        for (Bullet b : scene.getEmenyGunVector()) {
            if (game.mCamera.isRectangularShapeVisible(b)) {
                bullets.add(b);
            }
        }
        int kills = scene.kill;
        player.tap(BOMB[0], BOMB[1]);
        for (IEmenyAction e : enemies) {
            assertFalse(e.isInCamera());
        }
        for (Bullet b : bullets) {
            assertFalse(game.mCamera.isRectangularShapeVisible(b));
        }
        assertTrue(scene.kill >= kills + enemies.size());
        assertEquals(0, badge("BombProp"));
        assertEquals(0, stock(32));
    }

    @Test
    public void doubleFireRaisesTheFireLevelUpToThree() throws Exception {
        levelOne();
        Role ship = scene.getRole();
        player.tap(FIRE[0], FIRE[1]);
        assertEquals(2, ship.getGunList().get(0).getFireLevel());
        assertEquals(1, badge("DoubleFireProp"));
        assertEquals(1, stock(36));
        // Level 2 fires a pair from the wing tips.
        assertTrue(playUntil(1, () -> {
            int pairs = 0;
            for (Bullet b : scene.getRoleGunVector()) {
                if (Math.abs(b.getX() + b.getWidth() / 2 - ship.getX()) < 1) {
                    for (Bullet c : scene.getRoleGunVector()) {
                        pairs += Math.abs(c.getX() + c.getWidth() / 2 - ship.getX() - ship.getWidth()) < 1 && c.getY() == b.getY() ? 1 : 0;
                    }
                }
            }
            return pairs > 0;
        }));
        player.tap(FIRE[0], FIRE[1]);
        assertEquals(3, ship.getGunList().get(0).getFireLevel());
        assertEquals(0, badge("DoubleFireProp"));
        // At the top level the prop does nothing, not even offer to buy more.
        player.tap(FIRE[0], FIRE[1]);
        assertEquals(3, ship.getGunList().get(0).getFireLevel());
        assertFalse(screen().contains("gfx/buy/buy_bg.png"));
        assertEquals(0, stock(36));
    }

    @Test
    public void theHpPropIsRefusedAtFullHpAndRefillsAfterDamage() throws Exception {
        levelOne();
        player.tap(HP[0], HP[1]);
        assertEquals(2, badge("HPProp"));
        assertEquals(2, stock(34));
        assertTrue(playUntil(30, () -> scene.getRole().getCurrentBlood() < scene.getRole().getOriginalBlood()));
        player.tap(HP[0], HP[1]);
        assertEquals(scene.getRole().getOriginalBlood(), scene.getRole().getCurrentBlood());
        assertTrue(screen().contains("Rectangle (218,31) 0x10"));
        assertEquals(1, badge("HPProp"));
        assertEquals(1, stock(34));
    }

    @Test
    public void theHelperPropCallsTwoWingmenOnceAtATime() throws Exception {
        levelOne();
        player.tap(HELPER[0], HELPER[1]);
        assertEquals(1, badge("HelperProp"));
        assertEquals(1, stock(31));
        // They fly up from below the screen into view at once.
        assertTrue(playUntil(0.5f, () -> game.mCamera.isRectangularShapeVisible(scene.getRole().getHelper1())
                && game.mCamera.isRectangularShapeVisible(scene.getRole().getHelper2())));
        assertTrue(playUntil(2, () -> screen().contains("Sprite HelperBullet")));
        // While they fly, the prop is refused.
        player.tap(HELPER[0], HELPER[1]);
        assertEquals(1, badge("HelperProp"));
        assertEquals(1, stock(31));
    }

    @Test
    public void hoveringWingmenWanderBothWaysInTheirBandBesideTheShip() throws Exception {
        levelOne();
        Role ship = scene.getRole();
        Helper[] wingmen = { ship.getHelper1(), ship.getHelper2() };
        player.tap(HELPER[0], HELPER[1]);
        assertTrue(playUntil(2, () -> wingmen[0].getStatu() == 2 && wingmen[1].getStatu() == 2));
        // Every few frames a wingman picks a new random way to go: inside its band, from 40 px left
        // of the ship to 130 px right of it, either way; outside it, back toward the ship.
        int left = 0, right = 0;
        for (int i = 0; i < 600; i++) {
            float[] before = { ReflectionHelpers.getField(wingmen[0], "xSpeed"), ReflectionHelpers.getField(wingmen[1], "xSpeed") };
            player.frames(0.016f);
            for (int w = 0; w < 2; w++) {
                float speed = ReflectionHelpers.getField(wingmen[w], "xSpeed");
                float x = wingmen[w].getX() - ship.getX();
                if (speed != before[w] && x > -32 && x < 122) {
                    left += speed < 0 ? 1 : 0;
                    right += speed > 0 ? 1 : 0;
                }
            }
        }
        assertTrue(left > 0);
        assertTrue(right > 0);
    }

    /** Each ship the game can fly (its roles 2 to 7) collides through its hit box, not its picture. */
    @Test
    public void eachShipCollidesWithWhatOverlapsItsHitBox() throws Exception {
        levelOne();
        for (int i = 2; i <= 7; i++) {
            Role ship = ReflectionHelpers.getField(scene.getGameControler(), "role" + i);
            Rectangle box = ship.getCollisionBodys();
            float[] centre = box.convertLocalToSceneCoordinates(box.getWidth() / 2, box.getHeight() / 2);
            assertTrue(ship.collidesWith(new Rectangle(centre[0] - 1, centre[1] - 1, 2, 2)));
            float beside = centre[0] + box.getWidth() / 2 + 2;
            assertTrue(ship.contains(beside, centre[1]));
            assertFalse(ship.collidesWith(new Rectangle(beside, centre[1] - 1, 2, 2)));
        }
    }

    @Test
    public void theShieldPropIsRefusedWhileShielded() throws Exception {
        levelOne();
        assertTrue(playUntil(5, () -> !scene.getRole().isInvincible()));
        player.tap(SHIELD[0], SHIELD[1]);
        assertTrue(scene.getRole().isInvincible());
        assertTrue(scene.getRole().shield.isVisible());
        assertEquals(1, badge("ShieldProp"));
        assertEquals(1, stock(35));
        int hp = scene.getRole().getCurrentBlood();
        play(5);
        assertEquals(hp, scene.getRole().getCurrentBlood());
        player.tap(SHIELD[0], SHIELD[1]);
        assertEquals(1, badge("ShieldProp"));
        assertEquals(1, stock(35));
    }

    @Test
    public void anEmptyPropOffersAQuickBuyWhoseOrderIsRefusedOrPaid() throws Exception {
        levelOne();
        player.tap(BOMB[0], BOMB[1]);
        assertEquals(0, stock(32));
        // The empty bomb: the quick-buy dialog, over a paused game; close resumes.
        player.tap(BOMB[0], BOMB[1]);
        assertTrue(screen().contains("确定使用炸弹吗？"));
        assertTrue(paused());
        player.tap(435, 318);
        assertFalse(screen().contains("gfx/buy/buy_bg.png"));
        assertFalse(paused());
        // Its button places the order; the refusal is told and the stock stays empty.
        player.tap(BOMB[0], BOMB[1]);
        player.tap(240, 430);
        assertTrue(player.toasts().contains("您即将花费2元购买1个炸弹"));
        assertTrue(player.toasts().contains("购买道具失败"));
        assertFalse(screen().contains("gfx/buy/buy_bg.png"));
        assertFalse(paused());
        assertEquals(0, stock(32));
        assertEquals(0, badge("BombProp"));
        // Paid, the stock grows.
        PaidPurchase paid = new PaidPurchase();
        MMSDK.purchase = paid;
        player.tap(BOMB[0], BOMB[1]);
        player.tap(240, 430);
        assertEquals(1, paid.orders.size());
        assertTrue(player.toasts().contains("购买道具成功"));
        assertEquals(1, stock(32));
        assertEquals(1, badge("BombProp"));
        assertFalse(paused());
    }

    @Test
    public void aRefusedRewardOrderIsToldAndChangesNoStock() throws Exception {
        levelOne();
        rewardOffer();
        player.tap(240, 430);
        assertTrue(player.toasts().contains("获取奖励失败"));
        assertFalse(offerShown());
        assertFalse(paused());
        assertEquals(2, stock(31));
        assertEquals(1, stock(32));
        assertEquals(2, stock(34));
        assertEquals(2, stock(35));
        assertEquals(2, stock(36));
    }

    @Test
    public void aPaidRewardOrderAddsTheOfferedPack() throws Exception {
        levelOne();
        String offer = rewardOffer();
        // The five packs, as {shield 35, HP 34, double fire 36, helper 31, bomb 32} added.
        String[] texts = { "能量盾*10、HP增益模块*10", "双倍火力*5、僚机*5", "僚机*5、炸弹*5", "能量盾、双倍火力*10", "HP增益模块*5、炸弹*5" };
        int[][] packs = { { 10, 10, 0, 0, 0 }, { 0, 0, 5, 5, 0 }, { 0, 0, 0, 5, 5 }, { 10, 0, 10, 0, 0 }, { 0, 5, 0, 0, 5 } };
        int pack = -1;
        for (int i = 0; i < texts.length; i++) {
            if (offer.contains(texts[i])) {
                pack = i;
            }
        }
        PaidPurchase paid = new PaidPurchase();
        MMSDK.purchase = paid;
        player.tap(240, 430);
        assertEquals(1, paid.orders.size());
        assertTrue(player.toasts().contains("获取奖励成功"));
        assertFalse(paused());
        assertEquals(2 + packs[pack][0], stock(35));
        assertEquals(2 + packs[pack][1], stock(34));
        assertEquals(2 + packs[pack][2], stock(36));
        assertEquals(2 + packs[pack][3], stock(31));
        assertEquals(1 + packs[pack][4], stock(32));
        assertEquals(2 + packs[pack][0], badge("ShieldProp"));
        assertEquals(2 + packs[pack][1], badge("HPProp"));
        assertEquals(2 + packs[pack][2], badge("DoubleFireProp"));
        assertEquals(2 + packs[pack][3], badge("HelperProp"));
        assertEquals(1 + packs[pack][4], badge("BombProp"));
    }
}
