/*
 * Checks the stored game state that Share and ShareLevel keep, using Robolectric's application
 * context: the defaults on a fresh install, and values read back after they are written.
 */
package com.belvaren.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvaren.tiexue2015_mm.util.ShareLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallHasNoGameStartedAndLevelOne() {
        assertFalse(Share.getIsNewGame(context));
        assertEquals(1, Share.getCurrentLevel(context));
        // With nothing stored, level 1 reads as unlocked and the others as locked.
        assertTrue(ShareLevel.getLevel(context, 1));
        assertFalse(ShareLevel.getLevel(context, 2));
        assertFalse(ShareLevel.getLevel(context, 7));
    }

    @Test
    public void storedValuesAreReadBack() {
        Share.startNewGame(context);
        Share.setCurrentLevel(context, 4);
        ShareLevel.SetLevel(context, 3, true);
        assertTrue(Share.getIsNewGame(context));
        assertEquals(4, Share.getCurrentLevel(context));
        assertTrue(ShareLevel.getLevel(context, 3));
        // Unlocking level 3 leaves level 2 locked, so each level has its own flag.
        assertFalse(ShareLevel.getLevel(context, 2));
    }
}
