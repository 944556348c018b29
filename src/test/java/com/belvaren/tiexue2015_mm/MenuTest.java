/*
 * Drives the game's main menu through a Player that starts the activity, runs 16 ms frames and
 * taps 480x800 screen points. It then checks the screen description, Share, the sound loader and
 * the vibrator. start() runs before every test and waits for the menu scene, so every test begins
 * on the menu. The tests tap the menu's rows at y 295 (continue), 376 (new game), 457 (settings)
 * and 538 (help).
 */
package com.belvaren.tiexue2015_mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.belvaren.data.Share;
import com.belvaren.equipment.BombProp;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's jobs, played from the start. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        toMenu();
    }

    private void toMenu() throws Exception {
        assertTrue(player.until(60, () -> player.game.isCurrentSceneMenu));
        // One more second of frames (about 63 of 16 ms) runs after the menu flag is set, before a
        // test taps anything.
        player.frames(1);
    }

    private boolean shows(String what) {
        return player.screen().contains(what);
    }

    private void until(String what) throws Exception {
        // On a timeout the message holds the awaited text and the whole screen description, toasts
        // included.
        assertTrue(what + "\n" + player.screen(), player.until(30, () -> shows(what)));
    }

    @Test
    public void continuePlaysTheStoryOnAFreshInstallAndOpensTheMapOnceAGameIsStarted() throws Exception {
        // On a fresh start the new-game flag is false; continue sets it while the story plays.
        assertFalse(Share.getIsNewGame(player.game));
        player.tap(240, 295);
        until("gfx/game/story/bg.jpg");
        assertTrue(Share.getIsNewGame(player.game));
        // The player leaves and starts the game again.
        player.controller.pause().stop().destroy();
        // Share keeps the flag across the new Player, so continue now opens the start map instead
        // of the story.
        player = new Player();
        toMenu();
        player.tap(240, 295);
        until("gfx/scene/startmap/bg.jpg");
    }

    @Test
    public void newGameAsksFirstAndYesPlaysTheStoryFromLevelOne() throws Exception {
        Share.setCurrentLevel(player.game, 4);
        player.tap(240, 376);
        // The confirm dialog is described at 390x200 while open and at 0x0 once closed; a tap at x
        // 356 answers no and keeps level 4.
        until("390x200 gfx/mainMenu/isNewGame.png");
        player.tap(356, 380);
        until("0x0 gfx/mainMenu/isNewGame.png");
        assertEquals(4, Share.getCurrentLevel(player.game));
        // The menu works again after "no".
        player.tap(240, 538);
        until("gfx/scene/help/bg.jpg");
        player.tap(240, 400);
        until("MenuItem");
        player.tap(240, 376);
        until("390x200 gfx/mainMenu/isNewGame.png");
        // A tap at x 121 answers yes, which plays the story and sets the current level back to 1.
        player.tap(121, 380);
        until("gfx/game/story/bg.jpg");
        assertEquals(1, Share.getCurrentLevel(player.game));
    }

    @Test
    public void theStoryTypesItsPagesWithItsSoundThenLoadsLevelOne() throws Exception {
        player.tap(240, 295);
        until("storyFont1.png");
        player.frames(20);
        // Over 20 seconds the story's typing sound must have been played more than ten times.
        assertTrue(((Sound) player.game.getmSoundLoader().getGameSoundMap().get("storyText")).getPlayCount() > 10);
        assertTrue(player.until(10, () -> player.game.getGameScene() != null));
        until("gfx/game/bg/level1bg1.jpg");
    }

    @Test
    public void skippingTheStoryLoadsLevelOneAtOnce() throws Exception {
        player.tap(240, 295);
        until("gfx/game/story/jump.png");
        player.tap(410, 715);
        until("gfx/game/bg/level1bg1.jpg");
        // Skipping straight to level one leaves the game controller's pTmp()[0] at 1.
        assertEquals(1, player.game.getGameScene().getGameControler().getpTmp()[0]);
    }

    @Test
    public void settingsOpenFromTheMenuAndBackReturnsToIt() throws Exception {
        player.tap(240, 457);
        until("settingBlock.png");
        // Back leaves the settings panel open and does not finish the activity; only the tap at y
        // 607 returns to the menu.
        player.back();
        assertTrue(shows("settingBlock.png"));
        assertFalse(player.game.isFinishing());
        player.tap(240, 607);
        until("MenuItem");
    }

    @Test
    public void theSoundSwitchMutesAndUnmutesEverySoundAndMusic() throws Exception {
        player.tap(240, 457);
        until("musicOff.png");
        // The switch starts on musicOff.png; the first tap shows musicOn.png with every volume 0,
        // and the second tap brings back musicOff.png and volume 1.
        player.tap(260, 315);
        player.frames(1);
        assertTrue(shows("musicOn.png"));
        assertVolume(0);
        player.tap(260, 315);
        player.frames(1);
        assertTrue(shows("musicOff.png"));
        assertVolume(1);
    }

    /**
     * Compares game sounds, shop sounds and game music against the exact volume, with a delta of
     * 0.
     */
    private void assertVolume(float volume) {
        for (Object sound : player.game.getmSoundLoader().getGameSoundMap().values()) {
            assertEquals(volume, ((Sound) sound).getVolume(), 0);
        }
        for (Object sound : player.game.getmSoundLoader().getShopSoundMap().values()) {
            assertEquals(volume, ((Sound) sound).getVolume(), 0);
        }
        for (Object music : player.game.getmSoundLoader().getGameMusicMap().values()) {
            assertEquals(volume, ((Music) music).getVolume(), 0);
        }
    }

    @Test
    public void theVibrationSwitchDecidesWhetherTheGameVibrates() throws Exception {
        player.tap(240, 457);
        until("vibrationOn.png");
        player.tap(240, 463);
        until("vibrationOff.png");
        player.tap(240, 607);
        until("MenuItem");
        player.tap(240, 295);
        until("gfx/game/story/jump.png");
        player.tap(410, 715);
        assertTrue(player.until(10, () -> player.game.getGameScene() != null));
        // The middle is tapped on every frame until the game clock passes 0, which gets through
        // the level's opening.
        assertTrue(player.until(60, () -> {
            player.tap(240, 400);
            return player.game.getGameScene().getGameTime() > 0;
        }));
        Vibrator vibrator = (Vibrator) player.game.getSystemService(Context.VIBRATOR_SERVICE);
        // A bomb tap lowers BombProp.quantity by one; with vibration off, it does not set the
        // vibrator going.
        int bombs = BombProp.quantity;
        player.tap(426, 750);
        assertEquals(bombs - 1, BombProp.quantity);
        assertFalse(shadowOf(vibrator).isVibrating());
        // Turned on from the pause menu's settings, the next hit vibrates.
        player.tap(455, 30);
        // While paused, the pause button's sprite region is the one at y 66; after resuming it is
        // back at y 0.
        until("pauseButton.png[0,66 125x33]");
        player.tap(232, 416);
        until("vibrationOff.png");
        player.frames(1);
        player.tap(240, 463);
        until("vibrationOn.png");
        player.tap(240, 607);
        until("pauseButton.png[0,0 125x33]");
        player.tap(232, 266);
        // makeVibrate is called directly, so the test does not wait for an actual hit.
        player.game.getGameScene().makeVibrate();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void helpShowsItsPageAndATapReturnsToTheMenu() throws Exception {
        player.tap(240, 538);
        until("gfx/scene/help/bg.jpg");
        player.tap(100, 700);
        until("MenuItem");
    }

    @Test
    public void backOnTheMenuAsksBeforeLeaving() throws Exception {
        player.back();
        until("360x200 gfx/mainMenu/isExit.png");
        player.tap(336, 400);
        until("0x0 gfx/mainMenu/isExit.png");
        assertFalse(player.game.isFinishing());
        player.back();
        until("360x200 gfx/mainMenu/isExit.png");
        // Confirming the exit calls System.exit(0). This manager turns the exit into a
        // SecurityException the test can check, and lets every other permission through. The
        // previous manager is put back in finally.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            player.tap(141, 400);
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(host);
        }
        // The activity must be finishing whether or not the exit was caught.
        assertTrue(player.game.isFinishing());
    }
}
