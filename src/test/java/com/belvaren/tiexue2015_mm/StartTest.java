/*
 * Starts the game in a Robolectric test through a Player and, before each test, steps it until the
 * game reports its menu scene (a limit of 60 is passed to until), then runs three more frames. The
 * tests then check the text of the rendered screen, the dialog and log state left by the update
 * check, and the messages that the analytics calls write to the log.
 */
package com.belvaren.tiexue2015_mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        assertTrue(player.until(60, () -> player.game.isCurrentSceneMenu));
        player.frames(3);
    }

    /**
     * Gathers every message logged under the MobclickAgent tag, in the order they were logged.
     */
    private List<String> analytics() {
        List<String> told = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            told.add(item.msg);
        }
        return told;
    }

    @Test
    public void theLauncherReachesTheMainMenuWithItsFiveItems() {
        String screen = player.screen();
        for (String item : new String[] { "topPoint", "startGame", "setting", "help", "moreGame" }) {
            assertTrue(item, screen.contains("MenuItem (140,") && screen.contains("gfx/mainMenu/" + item));
        }
        // Splitting on the marker gives one more piece than there are markers, so subtracting one
        // counts them: five menu items give six pieces.
        assertEquals(5, screen.split("Sprite MenuItem").length - 1);
    }

    @Test
    public void theUpdateCheckFindsNoUpdateAndLeavesNoDialogOpen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertFalse(player.game.isFinishing());
        // Three or more update-check log lines must have been written by the time the menu is
        // shown.
        assertTrue(ShadowLog.getLogsForTag("UmengUpdateAgent").size() >= 3);
    }

    @Test
    public void analyticsAreToldOfStartResumePauseAndTheMenuEvent() {
        List<String> told = analytics();
        assertTrue(told.contains("onError"));
        assertTrue(told.contains("onResume"));
        assertTrue(told.contains("onEvent 000"));
        // The pause is driven through the controller inside the test, so onPause is looked up
        // again afterwards rather than in the list read above.
        player.controller.pause();
        assertTrue(analytics().contains("onPause"));
    }
}
