/*
 * Runs the paths ModifierManager builds on one 60x60 rectangle at 60 updates a second. Every
 * modifier text, accepted or not, must carry an emeny from y -590 past Constants.BOTTOMY, and path
 * 2 must end in the same place again after a reset; the rectangle is moved back with setPosition
 * before each flight.
 */
package com.belvaren.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvaren.tiexue2015_mm.util.Constants;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifierManagerTest {
    private final Rectangle emeny = new Rectangle(0, 0, 60, 60);
    private final ModifierManager manager = new ModifierManager(emeny);

    /**
     * Steps the modifier for at most 1800 updates (30 s) and stops once it finishes. The longest
     * path, 5, takes 3.5 + 2 + 10.5 = 16 s, so the cap leaves room, and the assertion fails any
     * path that never ends.
     */
    private void fly(IEntityModifier modifier, float x, float y) {
        emeny.setPosition(x, y);
        emeny.registerEntityModifier(modifier);
        for (int i = 0; i < 60 * 30 && !modifier.isFinished(); i++) {
            emeny.onUpdate(1 / 60f);
        }
        assertTrue(modifier.isFinished());
    }

    @Test
    public void everyPathEndsWhereTheEmenyIsRecovered() {
        // " 2 " is trimmed to 2; null, "", "9" and "abc" fall back to straight down.
        String[] numbers = { "1", "2", "3", "4", "5", " 2 ", null, "", "9", "abc" };
        for (String number : numbers) {
            // From -590 a fall of 2800 ends at 2210, just past 2200.
            fly(manager.getModifier(number), 200, -590);
            assertTrue("path " + number, emeny.getY() > Constants.BOTTOMY);
        }
    }

    @Test
    public void aPathStartsWhereTheEmenyIsPlacedAndRunsAgainAfterReset() {
        IEntityModifier modifier = manager.getModifier("2");
        fly(modifier, 100, -150);
        float endX = emeny.getX(), endY = emeny.getY();
        // Path 2 moves 600 to the right, so from x 100 it ends at 700.
        assertEquals(700, endX, 1);
        modifier.reset();
        // The finished modifier is taken off the rectangle before the rewound one is registered
        // again.
        emeny.clearEntityModifiers();
        fly(modifier, 100, -150);
        assertEquals(endX, emeny.getX(), 1);
        assertEquals(endY, emeny.getY(), 1);
    }
}
