package com.belvaren.tiexue2015_mm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (not part of the test run): launches MyGame and plays the script in -Dplay,
 * steps separated by ';': "wait S", "tap X Y", "drag X1 Y1 X2 Y2", "back", "show". With no script
 * it runs until the main menu is up and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        final Player player = new Player();
        String script = System.getProperty("play", "").trim();
        if (script.isEmpty()) {
            System.out.print(player.screen());
            player.until(60, () -> player.game.isCurrentSceneMenu);
            player.frames(3);
            System.out.print(player.screen());
            return;
        }
        for (String step : script.split(";")) {
            String[] w = step.trim().split("\\s+");
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "wait":
                    player.frames(Float.parseFloat(w[1]));
                    break;
                case "tap":
                    player.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "drag":
                    player.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]),
                            Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                    break;
                case "back":
                    player.back();
                    break;
                case "show":
                    System.out.print(player.screen());
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
        }
    }
}
