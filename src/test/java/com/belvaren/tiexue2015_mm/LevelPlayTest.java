package com.belvaren.tiexue2015_mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvaren.data.Share;
import com.belvaren.equipment.BombProp;
import com.belvaren.equipment.HPProp;
import com.belvaren.equipment.ShieldProp;
import com.belvaren.tiexue2015_mm.bullet.Bullet;
import com.belvaren.tiexue2015_mm.emeny.IEmenyAction;
import com.belvaren.tiexue2015_mm.gun.Gun;
import com.belvaren.tiexue2015_mm.mm.MMSDK;
import com.belvaren.tiexue2015_mm.scene.GameScene;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;
import com.belvaren.tiexue2015_mm.util.ShareLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Playing a level from the start: briefing, waves, boss, result boards, pause, replay, quit, ending. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
    private Player p;

    @Before
    public void start() throws Exception {
        p = new Player();
        assertTrue(p.until(60, () -> p.game.isCurrentSceneMenu));
        p.frames(2);
    }

    private GameScene game() {
        return p.game.getGameScene();
    }

    private String screen() {
        return p.screen();
    }

    /** Menu "new game", yes, skip the story: level 1 loads with its briefing. */
    private void newGame() throws Exception {
        p.tap(240, 376);
        p.frames(2);
        p.tap(120, 380);
        p.frames(3);
        p.tap(440, 700);
        levelLoaded();
    }

    private void levelLoaded() throws Exception {
        assertTrue(p.until(30, () -> game() != null && p.game.mCamera.getHUD() == game().getMyHUD()));
        p.frames(1);
    }

    /** Taps through the briefing; the ship then flies in for 3 s. */
    private void briefing() throws Exception {
        for (int i = 0; i < 40 && game().isDoingStory(); i++) {
            p.tap(240, 400);
            p.frames(0.2f);
        }
        assertFalse(game().isDoingStory());
    }

    /** Runs frames, closing the level-1 reward offer whenever it comes up. */
    private void play(float seconds) {
        for (float t = 0; t < seconds; t += 0.5f) {
            p.frames(Math.min(0.5f, seconds - t));
            if (screen().contains("gfx/buy/buy_get.png")) {
                p.tap(435, 318);
            }
        }
    }

    private float[] toScreen(float x, float y) {
        Camera c = p.game.mCamera;
        return new float[] { (x - c.getMinX()) / (c.getMaxX() - c.getMinX()) * 480,
                (y - c.getMinY()) / (c.getMaxY() - c.getMinY()) * 800 };
    }

    /** Drags the finger (the ship flies 120 px above it) to under the scene x, low on the screen. */
    private void steer(float sceneX, float screenY) {
        float x = Math.max(5, Math.min(475, toScreen(sceneX, 0)[0]));
        float from = Math.max(5, Math.min(475, toScreen(game().getRole().getX() + 30, 0)[0]));
        p.drag(from, screenY, x, screenY);
    }

    private IEmenyAction boss() {
        for (IEmenyAction e : game().getEmenyVector()) {
            if (e.getEmenyType() > 1000 && e.getEmenyType() < 1007) {
                return e;
            }
        }
        return null;
    }

    /**
     * Fights until a result board or the credits show, or the rebirth board when no revive is
     * paid: under the boss low on the screen, or into it when ramming; the bomb once if asked.
     */
    private String fight(boolean ram, boolean bomb, int seconds) {
        boolean bombed = !bomb;
        for (int i = 0; i < seconds * 2; i++) {
            play(0.5f);
            String s = screen();
            if (s.contains("gfx/HUD/rebirth.png") && MMSDK.purchase instanceof PaidPurchase) {
                p.tap(255, 332);
                continue;
            }
            if (s.contains("gfx/HUD/pointBoard.png") || s.contains("gfx/HUD/final.jpg")
                    || s.contains("gfx/HUD/rebirth.png")) {
                return s;
            }
            IEmenyAction boss = boss();
            if (boss != null) {
                RectangularShape b = (RectangularShape) boss;
                float screenY = ram ? Math.max(80, Math.min(680,
                        toScreen(0, b.getY() + b.getHeight() / 2)[1] + 130)) : 690;
                steer(b.getX() + b.getWidth() / 2, screenY);
                if (!bombed && BombProp.quantity > 0 && p.game.mCamera.isRectangularShapeVisible(b)) {
                    p.tap(420, 750);
                    bombed = true;
                }
            }
            int hp = game().getRole().getCurrentBlood();
            if (!ram && hp < 150 && ShieldProp.quantity > 0 && !game().getRole().isInvincible()) {
                p.tap(127, 757);
            } else if (!ram && hp < 90 && HPProp.quantity > 0) {
                p.tap(203, 763);
            }
        }
        throw new AssertionError("no end of the fight in " + seconds + " s:\n" + screen());
    }

    /** The score the HUD shows, read from its five digits. */
    private int hudScore() {
        Matcher m = Pattern.compile("AnimatedSprite \\((2[2-6]0),10\\) 12x14 gfx/HUD/number.png tile (\\d)")
                .matcher(screen());
        int score = 0;
        int digits = 0;
        while (m.find()) {
            score = score * 10 + Integer.parseInt(m.group(2));
            digits++;
        }
        assertEquals(5, digits);
        return score;
    }

    private String text(String s, int x, int y) {
        Matcher m = Pattern.compile("Text \\(" + x + "," + y + "\\) \\d+x\\d+ \"([^\"]*)\"").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    /** The screen y of the sprite drawn with the given asset. */
    private int y(String s, String asset) {
        Matcher m = Pattern.compile("Sprite \\(-?\\d+,(-?\\d+)\\) \\d+x\\d+ " + asset).matcher(s);
        assertTrue(asset, m.find());
        return Integer.parseInt(m.group(1));
    }

    private int soundPlays(String name) {
        return ((Sound) p.game.getmSoundLoader().gameSoundMap.get(name)).getPlayCount();
    }

    @Test
    public void levelOneFromTheBriefingThroughWavesAndBossToTheBoardAndTheNextLevel() throws Exception {
        newGame();
        GameScene g = game();
        // J17: the boy's first line and the girl's name; her lines and his alternate per tap.
        String s = screen();
        assertTrue(s.contains("爱德华：我们遭到了攻击"));
        assertTrue(s.contains("\"温莉   ：\""));
        // A tap on pause during the briefing is ignored.
        p.tap(455, 30);
        assertFalse(screen().contains("gfx/HUD/pauseButton.png"));
        String[] lines = { "温莉   ：敌人避过了", "爱德华：联盟的小子们", "温莉   ：爱德华！千万要小心",
                "爱德华：谢谢代理指挥长", "\"爱德华！请熟悉武器的使用！\"" };
        for (String line : lines) {
            p.tap(240, 400);
            assertTrue(line, screen().contains(line));
        }
        // The tutorial hides the props, then shows them one by one, bomb first, shield last.
        s = screen();
        assertFalse(s.contains("BombProp") || s.contains("ShieldProp"));
        String[] props = { "BombProp", "HelperProp", "DoubleFireProp", "HPProp", "ShieldProp" };
        for (int i = 0; i < props.length; i++) {
            p.tap(240, 400);
            p.tap(240, 400);
            s = screen();
            assertTrue(props[i], s.contains("Sprite " + props[i]));
            if (i + 1 < props.length) {
                assertFalse(props[i + 1], s.contains("Sprite " + props[i + 1]));
            }
        }
        assertTrue(s.contains("温莉   ：”能量盾“"));
        briefing();
        // The ship flies in from below and stops at y 550; then the game clock runs.
        assertEquals(0, g.getGameTime(), 0);
        p.frames(3.2f);
        assertEquals(550, g.getRole().getY(), 1);
        assertTrue(g.getGameTime() > 0);

        // J21: the first two entries of 1.xml (type 14 at x 80 and 340, y -150, at 1 s).
        assertTrue(p.until(2, () -> g.getEmenyVector().size() == 2));
        List<IEmenyAction> first = new ArrayList<IEmenyAction>(g.getEmenyVector());
        float[] xs = { 80, 340 };
        for (int i = 0; i < 2; i++) {
            RectangularShape e = (RectangularShape) first.get(i);
            assertEquals(14, first.get(i).getEmenyType());
            assertEquals(xs[i], e.getX(), 1);
            assertEquals(-150, e.getY(), 10);
        }
        float y0 = ((RectangularShape) first.get(0)).getY();
        p.frames(1);
        // Straight down (modifier 1), shooting while on screen.
        assertEquals(80, ((RectangularShape) first.get(0)).getX(), 1);
        assertTrue(((RectangularShape) first.get(0)).getY() > y0 + 150);
        assertTrue(p.until(1, () -> g.getEmenyGunVector().size() > 0));

        // J22: follow the type-15 enemy (x 40, prize gold) until it is shot down.
        assertTrue(p.until(3, () -> g.getEmenyVector().stream().anyMatch(e -> e.getEmenyType() == 15)));
        IEmenyAction target = g.getEmenyVector().stream().filter(e -> e.getEmenyType() == 15).findFirst().get();
        int explodes = soundPlays("explode");
        int kills = g.kill;
        for (int i = 0; i < 40 && g.getEmenyVector().contains(target); i++) {
            steer(((RectangularShape) target).getX() + ((RectangularShape) target).getWidth() / 2, 690);
            play(0.2f);
        }
        assertFalse(g.getEmenyVector().contains(target));
        assertTrue(g.kill > kills);
        assertEquals(explodes + g.kill - kills, soundPlays("explode"));
        assertTrue(g.getEmenyVector().stream().anyMatch(e -> e.getEmenyType() == 10001));
        assertEquals(10 * g.kill, g.point);
        assertEquals(g.point, hudScore());

        // Both first enemies have left the list once out of bounds (or shot down).
        play(10);
        assertFalse(g.getEmenyVector().contains(first.get(0)) || g.getEmenyVector().contains(first.get(1)));

        // J23: the boss comes with the danger warning and its music, in place of the level music.
        assertTrue(p.until(10, () -> boss() != null));
        assertTrue(screen().contains("gfx/game/bg/danger.png"));
        assertTrue(p.game.getmSoundLoader().getGameMusicMap().get("boss1").isPlaying());
        assertFalse(g.getBgMusic().isPlaying());
        int gold = ShopHelper.getGold();
        fight(false, true, 300);
        p.frames(1);
        s = screen();

        // J38: the board with grade, kills, coins and the reward of 10 gold, stored.
        assertTrue(s.contains("gfx/HUD/missionOk.png"));
        assertTrue(g.getRole().getY() > 10000 && !g.getRole().isVisible());
        float grade = g.kill / 14f;
        assertTrue(s.contains(grade >= 0.9f ? "gfx/HUD/a.png" : grade >= 0.7f ? "gfx/HUD/b.png" : "gfx/HUD/c.png"));
        assertEquals("" + g.kill, text(s, 160, 240));
        assertEquals("" + g.gold, text(s, 310, 240));
        assertEquals("x10", text(s, 355, 320));
        assertEquals(gold + 10, ShopHelper.getGold());
        assertEquals(2, Share.getCurrentLevel(p.game));
        assertTrue(s.contains("(50,550) 140x35 gfx/HUD/missionButton.png[0,0 ")
                && s.contains("(258,550) 140x35 gfx/HUD/missionButton.png[0,35 "));

        // J39: level 2 is locked: Next opens the unlock dialog; closing it keeps the board and
        // adds no gold again.
        p.tap(328, 567);
        assertTrue(screen().contains("恭喜你，可以解锁下一关呦！"));
        p.tap(435, 318);
        p.frames(1);
        s = screen();
        assertFalse(s.contains("恭喜你，可以解锁下一关呦！"));
        assertTrue(s.contains("gfx/HUD/missionOk.png"));
        assertEquals(gold + 10, ShopHelper.getGold());
        // The order is refused: the failure toast, and the board stays.
        p.tap(328, 567);
        p.tap(240, 430);
        p.frames(1);
        s = screen();
        assertTrue(p.toasts().contains("激活关卡失败"));
        assertTrue(s.contains("gfx/HUD/missionOk.png") && game() == g);
        assertFalse(ShareLevel.getLevel(p.game, 2));
        // A paid order unlocks level 2 and loads it.
        PaidPurchase paid = new PaidPurchase();
        MMSDK.purchase = paid;
        p.tap(328, 567);
        p.tap(240, 430);
        assertEquals(MMSDK.APP_CODE[2], paid.orders.get(0));
        levelLoaded();
        assertTrue(game() != g);
        assertTrue(ShareLevel.getLevel(p.game, 2));
        s = screen();
        assertTrue(s.contains("gfx/game/bg/level2bg1.jpg"));
        assertTrue(s.contains("爱德华：敌人实在太强大了"));
        // J17 in level 2: after the briefing the shop opens first.
        briefing();
        p.frames(1);
        assertTrue(screen().contains("gfx/scene/shop/back_shop.png"));
    }

    /**
     * From level 1 under way, the level at a map spot loads: quit to the menu, "continue" (the
     * level map), the spot, its unlock paid.
     */
    private void levelLoadedFromTheMap(float x, float y) throws Exception {
        newGame();
        briefing();
        p.frames(4);
        p.tap(455, 30);
        p.tap(232, 486);
        p.frames(2);
        p.tap(240, 295);
        p.frames(3);
        MMSDK.purchase = new PaidPurchase();
        p.tap(x, y);
        p.tap(240, 430);
        levelLoaded();
    }

    /** Its briefing, then the shop that opens first left with "go on". */
    private void briefingAndShop() throws Exception {
        briefing();
        p.frames(1);
        p.tap(30, 20);
        p.frames(1);
        p.tap(232, 266);
    }

    private void levelFromTheMap(float x, float y) throws Exception {
        levelLoadedFromTheMap(x, y);
        briefingAndShop();
    }

    private int field(Object o, String name) {
        return (Integer) ReflectionHelpers.getField(o, name);
    }

    /**
     * Plays on without steering, closing the reward offer and paying for rebirths, until the boss
     * has been through the given gun phase (its tmpFire); returns the boss's update counts (its
     * tmpCount) in that phase at which bullets of the given type left the boss's centre.
     */
    private List<Integer> bossShotsInPhase(int phase, int bulletType) throws Exception {
        MMSDK.purchase = new PaidPurchase();
        List<Integer> shots = new ArrayList<Integer>();
        List<Bullet> known = new ArrayList<Bullet>();
        RectangularShape boss = null;
        boolean begun = false;
        for (int f = 0; f < 9000 && !(begun && field(boss, "tmpFire") != phase); f++) {
            if (f % 30 == 0) {
                String s = screen();
                if (s.contains("gfx/buy/buy_get.png")) {
                    p.tap(435, 318);
                }
                if (s.contains("gfx/HUD/rebirth.png")) {
                    p.tap(255, 332);
                }
            }
            boss = (RectangularShape) boss();
            boolean in = boss != null && field(boss, "tmpFire") == phase;
            begun |= in;
            p.frames(0.016f);
            for (Bullet b : game().getEmenyGunVector()) {
                if (in && !known.contains(b) && b.getType() == bulletType
                        && Math.abs(b.getX() - boss.getX() - boss.getScaleCenterX()) < 30
                        && Math.abs(b.getY() - boss.getY() - boss.getScaleCenterY()) < 30) {
                    shots.add(field(boss, "tmpCount"));
                }
            }
            known = new ArrayList<Bullet>(game().getEmenyGunVector());
        }
        assertTrue(begun);
        return shots;
    }

    @Test
    public void theLevelOneBossFiresInItsSecondGunPhase() throws Exception {
        newGame();
        briefing();
        // About 550 updates in, the boss's second gun takes over: rows of eight bullets.
        assertTrue(bossShotsInPhase(1, 5).size() >= 8);
    }

    @Test
    public void theLevelTwoBossPausesBetweenTheSweepsOfItsThirdGun() throws Exception {
        levelFromTheMap(220, 630);
        // The boss's third gun, called as the boss calls it, its bullets taken back at once (its
        // pool holds 8): after 100 calls it sweeps 15 shots 10 calls apart, then waits 100.
        Gun gun = ReflectionHelpers.getField(ReflectionHelpers.getField(game().getGameControler(), "boss2"), "gun3");
        List<Integer> shots = new ArrayList<Integer>();
        for (int call = 1; call <= 400; call++) {
            int before = game().getEmenyGunVector().size();
            gun.shoot();
            if (game().getEmenyGunVector().size() > before) {
                shots.add(call);
                game().getGameControler().recoveryBullet(game().getEmenyGunVector().pollLast());
            }
        }
        assertEquals(100, (int) shots.get(0));
        for (int i = 1; i < 15; i++) {
            assertEquals(10, shots.get(i) - shots.get(i - 1));
        }
        assertEquals(110, shots.get(15) - shots.get(14));
    }

    @Test
    public void afterALongEarLeavesLevelTwoTheViewIsBackAtThePlayZoom() throws Exception {
        levelFromTheMap(220, 630);
        assertTrue(p.until(10, () -> game().getEmenyVector().stream().anyMatch(e -> e.getEmenyType() == 22)));
        IEmenyAction ear = game().getEmenyVector().stream().filter(e -> e.getEmenyType() == 22).findFirst().get();
        assertTrue(p.until(10, () -> !game().getEmenyVector().contains(ear)));
        p.frames(0.5f);
        assertEquals(0.7f, p.game.mCamera.getZoomFactor(), 0.01f);
    }

    private boolean clockRuns() {
        float t = game().getGameTime();
        p.frames(0.5f);
        return game().getGameTime() > t;
    }

    @Test
    public void pauseAndResumeSettingsFromPauseReplayAndQuitToTheMenu() throws Exception {
        newGame();
        GameScene g = game();
        // The activity's own pause during the briefing shows the pause menu; replay there only
        // resumes the briefing.
        p.controller.pause();
        p.controller.resume();
        p.frames(1);
        assertTrue(screen().contains("gfx/HUD/pauseButton.png"));
        p.tap(232, 336);
        assertFalse(screen().contains("gfx/HUD/pauseButton.png"));
        assertTrue(g.isDoingStory());
        p.tap(240, 400);
        assertTrue(screen().contains("温莉   ：敌人避过了"));
        briefing();
        assertTrue(p.until(5, () -> g.getGameTime() > 1.5f));

        // J33: the pause button freezes the game and shows the pause menu; "go on" resumes.
        p.tap(455, 30);
        assertTrue(screen().contains("gfx/HUD/pauseButton.png"));
        assertFalse(clockRuns());
        assertFalse(g.getBgMusic().isPlaying());
        p.tap(232, 266);
        assertFalse(screen().contains("gfx/HUD/pauseButton.png"));
        assertTrue(clockRuns());
        assertTrue(g.getBgMusic().isPlaying());
        // The activity's own pause pauses the game too.
        p.controller.pause();
        p.controller.resume();
        p.frames(1);
        assertTrue(screen().contains("gfx/HUD/pauseButton.png"));
        assertFalse(clockRuns());
        // Settings from the pause menu come back to the paused game.
        p.tap(232, 416);
        p.frames(1);
        assertTrue(screen().contains("gfx/scene/setting/settingBlock.png"));
        p.tap(240, 607);
        String s = screen();
        assertTrue(s, s.contains("hud: HUD MyHUD") && s.contains("gfx/HUD/pauseButton.png"));
        assertFalse(clockRuns());
        p.tap(232, 266);
        assertTrue(clockRuns());

        // J34: replay from the pause menu starts the level again from its first wave.
        assertTrue(p.until(3, () -> g.kill + g.getEmenyVector().size() > 0));
        p.tap(455, 30);
        p.tap(232, 336);
        assertFalse(screen().contains("gfx/HUD/pauseButton.png"));
        assertEquals(0, g.getGameTime(), 0.1f);
        assertEquals(0, g.point);
        assertEquals(0, hudScore());
        assertTrue(g.getEmenyVector().isEmpty());
        assertEquals(14, g.getGameControler().getCurrentEmenyReadyList().size());
        assertTrue(p.until(6, () -> g.getEmenyVector().size() == 2));
        assertEquals(80, ((RectangularShape) g.getEmenyVector().get(0)).getX(), 1);
        // The grade counts only the enemies of this run.
        assertEquals(2, g.getAllEmenyCount());

        // J35: the pause menu's menu button quits to the main menu.
        p.tap(455, 30);
        p.tap(232, 486);
        p.frames(2);
        s = screen();
        assertTrue(p.game.isCurrentSceneMenu);
        assertTrue(s.contains("hud: HUD MenuHUD") && s.contains("gfx/mainMenu/startGame.png"));
        assertTrue(game() == null);
        assertFalse(g.getBgMusic().isPlaying());
    }

    @Test
    public void gameOverAfterARefusedRebirthThenReplayAndMenuFromTheBoard() throws Exception {
        newGame();
        briefing();
        GameScene g = game();
        // Ramming the boss costs the ship its blood; no spare plane, so the rebirth board shows.
        assertTrue(fight(true, false, 200).contains("gfx/HUD/rebirth.png"));
        // J37: the rebirth order is refused: the failure toast, then the game-over board.
        p.tap(255, 332);
        p.frames(1);
        String s = screen();
        assertTrue(p.toasts().contains("复活币购买失败"));
        assertFalse(s.contains("gfx/HUD/rebirth.png"));
        assertTrue(s.contains("gfx/HUD/gameOver.png") && !s.contains("gfx/HUD/missionOk.png"));
        float grade = g.kill / (float) g.getAllEmenyCount();
        assertTrue(s.contains(grade >= 0.9f ? "gfx/HUD/a.png" : grade >= 0.7f ? "gfx/HUD/b.png" : "gfx/HUD/c.png"));
        assertEquals("" + g.kill, text(s, 160, 240));
        assertEquals("" + g.gold, text(s, 310, 240));
        assertTrue(s.contains("(50,550) 140x35 gfx/HUD/missionButton.png[0,0 ")
                && s.contains("(258,550) 140x35 gfx/HUD/missionButton.png[0,70 "));
        assertFalse(g.getRole().isVisible());

        // J34: replay from the board: the level starts again from its first wave.
        p.tap(328, 567);
        s = screen();
        assertFalse(s.contains("gfx/HUD/pointBoard.png"));
        assertTrue(g.getRole().isVisible());
        assertEquals(0, g.kill);
        assertEquals(14, g.getGameControler().getCurrentEmenyReadyList().size());
        assertTrue(p.until(6, () -> g.getEmenyVector().size() == 2));
        assertEquals(1, g.getGameTime(), 0.1f);
        assertEquals(2, g.getAllEmenyCount());

        // J35: dying again and closing the rebirth board leads to the board; its menu button
        // quits to the main menu.
        assertTrue(fight(true, false, 200).contains("gfx/HUD/rebirth.png"));
        p.tap(395, 233);
        p.frames(1);
        assertTrue(screen().contains("gfx/HUD/gameOver.png"));
        p.tap(120, 567);
        p.frames(2);
        s = screen();
        assertTrue(p.game.isCurrentSceneMenu);
        assertTrue(s.contains("hud: HUD MenuHUD") && s.contains("gfx/mainMenu/startGame.png"));
    }

    @Test
    public void afterLevelSixTheCreditsPlayAndSkipReturnsToTheMenu() throws Exception {
        // Level 6, unlocked on the level map by a paid order.
        levelLoadedFromTheMap(110, 130);
        assertTrue(screen().contains("gfx/game/bg/level6bg1.jpg"));
        // Its three backgrounds scroll in order: bg1 lowest, bg2 and bg3 stacked above it.
        String bg = screen();
        assertEquals(y(bg, "gfx/game/bg/level6bg1.jpg") - 1024, y(bg, "gfx/game/bg/level6bg2.jpg"), 1);
        assertEquals(y(bg, "gfx/game/bg/level6bg2.jpg") - 1024, y(bg, "gfx/game/bg/level6bg3.jpg"), 1);
        briefingAndShop();
        int gold = ShopHelper.getGold();
        // Revives are paid as needed.
        String s = fight(true, true, 900);

        // J40: the credits over the board, with their music; the text appears glyph by glyph.
        assertTrue(s.contains("gfx/HUD/final.jpg") && s.contains("gfx/game/story/jump.png"));
        assertTrue(p.game.getmSoundLoader().getGameMusicMap().get("finalMusic").isPlaying());
        assertFalse(game().getBgMusic().isPlaying() || game().getBossMusic().isPlaying());
        int glyphs = s.split("gfx/HUD/finalFont.png").length;
        p.frames(2);
        s = screen();
        assertTrue(s.split("gfx/HUD/finalFont.png").length >= glyphs + 8);
        assertEquals(7, Share.getCurrentLevel(p.game));
        String crystal = text(s, 355, 320);
        assertEquals(gold + Integer.parseInt(crystal.substring(1)), ShopHelper.getGold());
        assertTrue(ShopHelper.getGold() >= gold + 60);

        // J35: the skip button stops the music and returns to the main menu (its lower right
        // lies over the bomb prop, which takes touches first).
        p.tap(360, 700);
        p.frames(2);
        s = screen();
        assertTrue(p.game.isCurrentSceneMenu);
        assertTrue(s.contains("gfx/mainMenu/startGame.png") && !s.contains("gfx/HUD/final.jpg"));
        assertFalse(p.game.getmSoundLoader().getGameMusicMap().get("finalMusic").isPlaying());
    }
}
