/*
 * Drives the level map with taps at screen coordinates and checks the text dump that Player.screen
 * gives. The map marks one level; a locked level opens the unlock overlay; an unlocked one loads
 * with its waves and briefing; the unlock order fails or succeeds depending on MMSDK.purchase.
 * Every test starts on the map, reached by the start sequence in toTheMap.
 */
package com.belvaren.tiexue2015_mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvaren.tiexue2015_mm.mm.MMSDK;
import com.belvaren.tiexue2015_mm.util.ShareLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level map, unlocking a level and loading one, played from the start. */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
    private static final String OVERLAY = "gfx/buy/buy_jiesuo.png";
    private Player player;

    /**
     * The text matched is asset paths and sizes as they appear in Player's screen dump.
     */
    private boolean shows(String what) {
        return player.screen().contains(what);
    }

    private void until(String what) throws Exception {
        // On a timeout the message carries the whole screen dump.
        assertTrue(what + "\n" + player.screen(), player.until(30, () -> shows(what)));
    }

    /** Starts a new game, leaves, starts the game again and opens the map with "continue". */
    @Before
    public void toTheMap() throws Exception {
        player = new Player();
        assertTrue(player.until(60, () -> player.game.isCurrentSceneMenu));
        player.frames(1);
        player.tap(240, 376);
        until("390x200 gfx/mainMenu/isNewGame.png");
        // Yes to the new-game question, which leads on to the story.
        player.tap(121, 380);
        until("gfx/game/story/bg.jpg");
        // Tearing the activity down and building a fresh Player starts the app again with the
        // new-game flag stored.
        player.controller.pause().stop().destroy();
        player = new Player();
        assertTrue(player.until(60, () -> player.game.isCurrentSceneMenu));
        player.frames(1);
        player.tap(240, 295);
        until("gfx/scene/startmap/bg.jpg");
    }

    @Test
    public void theMapShowsTheCurrentLevelOpensLockedOnesForUnlockAndGoesBack() throws Exception {
        // Splitting on the button asset counts how many are drawn: exactly one at the start.
        assertEquals(1, player.screen().split("startmap/button.png").length - 1);
        player.tap(220, 630);
        until(OVERLAY);
        // The overlay's close spot; one frame later the map is back without the overlay.
        player.tap(410, 328);
        player.frames(1);
        assertFalse(shows(OVERLAY));
        assertTrue(shows("gfx/scene/startmap/bg.jpg"));
        player.tap(50, 775);
        assertTrue(player.until(5, () -> player.game.isCurrentSceneMenu));
        assertTrue(shows("MenuItem"));
    }

    @Test
    public void anUnlockedLevelLoadsWithItsBackgroundWavesAndBriefing() throws Exception {
        player.tap(345, 680);
        until("gfx/game/bg/level1bg1.jpg");
        // pTmp[0] holds the level the controler was built for.
        assertEquals(1, player.game.getGameScene().getGameControler().getpTmp()[0]);
        assertFalse(player.game.getGameScene().getGameControler().getOriginalEmenyReadyList().isEmpty());
        assertTrue(player.game.getGameScene().isDoingStory());
        assertTrue(shows("gfx/HUD/boy.png"));
    }

    @Test
    public void theUnlockOrderIsRefusedAndTheLevelStaysLocked() throws Exception {
        player.tap(220, 630);
        until(OVERLAY);
        // With the default purchase the order is refused: a failure toast, level 2 stays locked,
        // and no game scene is built.
        player.tap(240, 430);
        player.frames(1);
        assertTrue(player.screen().contains("toast: 激活关卡失败"));
        assertFalse(ShareLevel.getLevel(player.game, 2));
        assertFalse(shows(OVERLAY));
        assertTrue(player.game.getGameScene() == null);
    }

    @Test
    public void aPaidUnlockOrderStoresTheLevelAndLoadsIt() throws Exception {
        PaidPurchase paid = new PaidPurchase();
        // A PaidPurchase lets the order succeed and records the codes it is asked for; level 2's
        // unlock uses APP_CODE[2].
        MMSDK.purchase = paid;
        player.tap(220, 630);
        until(OVERLAY);
        player.tap(240, 430);
        assertEquals(1, paid.orders.size());
        assertEquals(MMSDK.APP_CODE[2], paid.orders.get(0));
        assertTrue(ShareLevel.getLevel(player.game, 2));
        until("gfx/game/bg/level2bg1.jpg");
        assertEquals(2, player.game.getGameScene().getGameControler().getpTmp()[0]);
    }
}
