/*
 * Robolectric tests that play the game's shop through a Player harness, tapping fixed screen
 * coordinates and advancing frames as a user would, then checking the engine's text description of
 * the screen, ShopHelper's gold and the game's shop data. Each test begins with start(), which
 * builds a new Player and waits for the menu. Small helpers turn shop actions into taps, and each
 * tap is followed by 0.3 of frames so its effect shows before the next check. Tests that need an
 * order to succeed call pay() first, which puts a PaidPurchase into the static MMSDK.purchase.
 * Assertions depend on describeScreen listing each entity on its own line, with children indented
 * under their parent.
 */
package com.belvaren.tiexue2015_mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvaren.tiexue2015_mm.mm.MMSDK;
import com.belvaren.tiexue2015_mm.shop.ShopHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop (jobs J41-J51), played from the launcher's start as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Replaced by every start(), so after restart() the helpers act on the new game.
     */
    private Player player;

    /** Starts MyGame as the launcher does and waits for the menu. */
    private void start() throws Exception {
        player = new Player();
        // Fails the test unless the menu scene appears within a limit of 60; the extra three
        // frames let the menu finish drawing before the first tap.
        assertTrue(player.until(60, () -> player.game.isCurrentSceneMenu));
        player.frames(3);
    }

    private String screen() {
        return player.game.getEngine().describeScreen();
    }

    /** The lines of the first shown entity whose line contains head, with its children. */
    private String entity(String head) {
        String[] lines = screen().split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains(head)) {
                // Counts the leading whitespace, because trim drops it. A blank line gives 0, so
                // it also ends a block.
                int indent = lines[i].indexOf(lines[i].trim());
                StringBuilder out = new StringBuilder(lines[i]);
                // Takes following lines only while they are indented deeper than the match, so
                // siblings and later entities are left out. With "  A", "    B", "  C", head A
                // yields "  A\n    B".
                for (int j = i + 1; j < lines.length && lines[j].indexOf(lines[j].trim()) > indent; j++) {
                    out.append('\n').append(lines[j]);
                }
                return out.toString();
            }
        }
        // No match yields an empty string, so callers' contains() checks fail instead of throwing.
        return "";
    }

    private void tap(float x, float y) {
        player.tap(x, y);
        player.frames(0.3f);
    }

    private void shopFromMenu() throws Exception {
        // Taps the menu's shop button and waits up to 5 for the shop background texture.
        tap(240, 619);
        assertTrue(player.until(5, () -> screen().contains("bg_shop")));
        player.frames(0.3f);
    }

    /** Tabs: 1 ships, 2 weapons, 3 items, 4 energy stones. */
    private void tab(int n) {
        // Tab n is 110 wide, starting at x 70: tab 1 taps (70,77) and tab 4 taps (400,77).
        tap(70 + 110 * (n - 1), 77);
    }

    /** Cards lie in two columns of 197 x 141 from (32,126). */
    private void card(int i) {
        // Index i fills rows left to right: card(5) is column 1, row 2, so it taps (324,472).
        tap(i % 2 * 197 + 127, i / 2 * 141 + 190);
    }

    private void dialogButton() {
        tap(240, 472);
    }

    private void closeDialog() {
        tap(417, 245);
    }

    private void back() {
        tap(40, 20);
    }

    private PaidPurchase pay() {
        // Tests keep the returned object so they can check which app codes were ordered through
        // paid.orders.
        PaidPurchase paid = new PaidPurchase();
        MMSDK.purchase = paid;
        return paid;
    }

    /** Continue from the menu: the story on the first time, then level 1 and its briefing. */
    private void playLevelOne() throws Exception {
        // The continue button; on a first run it leads to the story rather than the map.
        tap(240, 295);
        assertTrue(player.until(5, () -> screen().contains("story/jump.png")));
        // Skips the story so the level starts loading.
        tap(410, 715);
        levelLoaded();
        briefing();
    }

    private void levelLoaded() throws Exception {
        // Level loading may take longer than scene changes, so this waits up to 30. It also needs
        // the play HUD named in the description, not only a game scene.
        assertTrue(player.until(30, () -> player.game.getGameScene() != null
                && player.game.getGameScene().getMyHUD() != null && screen().contains("hud: HUD MyHUD")));
    }

    private void briefing() throws Exception {
        // Taps through the briefing at most 40 times, so a briefing that never ends fails the
        // assertion below instead of looping forever.
        for (int i = 0; i < 40 && player.game.getGameScene().isDoingStory(); i++) {
            tap(240, 400);
        }
        assertFalse(player.game.getGameScene().isDoingStory());
    }

    private String role() {
        // Callers match prefixes such as "Role2 " in this text to tell which ship is flying.
        return player.game.getGameScene().getRole().toString();
    }

    @Test
    public void j41_theShopOpensFromTheMenuTheHudAndBeforeLevelTwoAndLeadsBack() throws Exception {
        start();
        shopFromMenu();
        // Opened from the menu, the shop shows the ships tab as selected.
        assertTrue(entity("ship.png").contains("tile 0"));
        back();
        assertTrue(player.game.isCurrentSceneMenu);
        assertTrue(screen().contains("gfx/mainMenu/topPoint.png"));

        tap(240, 295);
        assertTrue(player.until(5, () -> screen().contains("story/jump.png")));
        tap(410, 715);
        levelLoaded();
        // The HUD's shop waits for the end of the briefing; a paused game resumes on goon.
        tap(403, 33);
        assertFalse(screen().contains("bg_shop"));
        briefing();
        tap(403, 33);
        // Opening the shop during a level swaps the play HUD for MenuHUD, and the items tab is
        // preselected.
        assertTrue(screen().contains("bg_shop") && screen().contains("hud: HUD MenuHUD"));
        assertTrue(entity("items.png").contains("tile 0"));
        back();
        assertTrue(screen().contains("GameScene") && screen().contains("hud: HUD MyHUD"));
        assertTrue(screen().contains("pauseButton.png"));
        // Leaving the shop leaves the level paused; this tap resumes it, and the pause button
        // disappears.
        tap(232, 266);
        assertFalse(screen().contains("pauseButton.png"));

        // Pause, menu, continue: the map. Level 2, unlocked by a paid order, opens the shop itself.
        tap(455, 30);
        tap(232, 486);
        assertTrue(player.game.isCurrentSceneMenu);
        tap(240, 295);
        assertTrue(player.until(5, () -> screen().contains("startmap/bg.jpg")));
        tap(220, 630);
        // The level 2 unlock is a paid order, so a succeeding purchase must be in place before the
        // map's confirm tap.
        pay();
        tap(240, 430);
        levelLoaded();
        briefing();
        assertTrue(player.until(2, () -> screen().contains("bg_shop")));
        back();
        assertTrue(screen().contains("level2bg1") && screen().contains("pauseButton.png"));
        tap(232, 266);
        assertFalse(screen().contains("pauseButton.png"));
    }

    @Test
    public void j42_theTabsShowTheirCardsAndPricesAndTheArrowsPageTheLoadout() throws Exception {
        start();
        shopFromMenu();
        // The free first ship is owned and equipped, so its card shows both marks instead of a
        // price.
        assertTrue(entity("props/p1.png").contains("buyText") && entity("props/p1.png").contains("equipText"));
        assertTrue(entity("props/p2.png").contains("\"1000\"") && entity("props/p6.png").contains("\"3000\""));
        tab(2);
        assertFalse(screen().contains("props/p1.png"));
        assertTrue(entity("props/g1.png").contains("equipText"));
        assertTrue(entity("props/g2.png").contains("\"500\"") && entity("props/g6.png").contains("\"1500\""));
        tab(3);
        assertTrue(entity("props/hp1.png").contains("\"2\"") && entity("props/mp2.png").contains("\"1\""));
        // The lock card opens no dialog.
        card(5);
        assertFalse(screen().contains("dialog_shop"));
        tab(4);
        assertTrue(screen().contains("props/pay1.png") && screen().contains("props/pay3.png"));
        assertFalse(screen().contains("props/hp1.png"));

        // The loadout: ship 1, gun 1, four of the five items; the arrows page to the fifth and back.
        assertTrue(screen().contains("Ship$1 (295,670) 80x135 gfx/role/role5.png"));
        assertTrue(entity("Weapon$1 (306,593)").contains("xg1.png"));
        assertTrue(entity("Items$1 (25,605)").contains("xhp1.png") && entity("Items$1 (108,685)").contains("xmp1.png"));
        // Right arrow: the first slot now holds mp2, the fifth item, and the second slot is gone,
        // since only one item remains on that page.
        tap(150, 775);
        assertTrue(entity("Items$1 (25,605)").contains("xmp2.png"));
        assertFalse(screen().contains("Items$1 (108,605)"));
        tap(38, 775);
        assertTrue(entity("Items$1 (25,605)").contains("xhp1.png") && entity("Items$1 (108,685)").contains("xmp1.png"));
    }

    @Test
    public void j43_buyingWithGoldChargesThePriceMarksTheCardAndFillsTheHudStock() throws Exception {
        start();
        shopFromMenu();
        tab(3);
        card(0);
        dialogButton();
        // Starting gold 200 minus 100 for hp1 leaves 100; its stock goes from 2 to 3.
        assertEquals(100, ShopHelper.getGold());
        assertTrue(entity("ChangeableText (360,7)").contains("\"100\""));
        assertTrue(entity("props/hp1.png").contains("\"3\""));
        closeDialog();

        // Gold from a paid energy stone buys a weapon and a ship.
        pay();
        tab(4);
        card(2);
        dialogButton();
        closeDialog();
        // card(2) on the stones tab adds 2000: 100 + 2000 = 2100.
        assertEquals(2100, ShopHelper.getGold());
        tab(2);
        card(1);
        dialogButton();
        closeDialog();
        // Weapon g2 costs 500: 2100 - 500 = 1600. Ship p2 then costs 1000, leaving 600.
        assertEquals(1600, ShopHelper.getGold());
        assertTrue(entity("props/g2.png").contains("buyText"));
        tab(1);
        card(1);
        dialogButton();
        closeDialog();
        assertEquals(600, ShopHelper.getGold());
        assertTrue(entity("props/p2.png").contains("buyText"));
        // The equipped free ship is not sold again.
        card(0);
        dialogButton();
        closeDialog();
        assertEquals(600, ShopHelper.getGold());

        back();
        playLevelOne();
        // The HUD item counter draws the stock of 3 bought above.
        assertTrue(entity("HPProp").contains("number.png tile 3"));
    }

    @Test
    public void j44_theEquippedShipFliesTheNextLevelAndOnResume() throws Exception {
        start();
        shopFromMenu();
        pay();
        tab(4);
        card(2);
        dialogButton();
        closeDialog();
        tab(1);
        card(1);
        dialogButton();
        // The first button press buys the ship; the second equips it.
        dialogButton();
        assertTrue(entity("props/p2.png").contains("equipText"));
        assertFalse(entity("props/p1.png").contains("equipText"));
        assertTrue(screen().contains("Ship$1 (295,670) 80x135 gfx/role/role2.png"));
        // The equipped ship cannot be taken off.
        dialogButton();
        assertTrue(entity("props/p2.png").contains("equipText"));
        closeDialog();
        back();

        playLevelOne();
        assertTrue(role().contains("Role2 "));
        // Re-equipping ship 1 from the HUD's shop takes effect on resume: the role switches to
        // Role5 without a new level.
        tap(403, 33);
        tab(1);
        card(0);
        dialogButton();
        closeDialog();
        back();
        tap(232, 266);
        assertTrue(role().contains("Role5 "));
    }

    @Test
    public void j45_atMostThreeWeaponsAreEquippedAndTheLastOneStays() throws Exception {
        start();
        shopFromMenu();
        pay();
        tab(4);
        card(2);
        dialogButton();
        closeDialog();
        // Two stones (2000 and 1000) give enough gold for three weapons.
        card(1);
        dialogButton();
        closeDialog();
        tab(2);
        card(1);
        dialogButton();
        // The dialog first reports "not equipped", then "equipped" after the second press.
        assertTrue(screen().contains("\"(未装备)\""));
        dialogButton();
        assertTrue(screen().contains("\"(已装备)\""));
        closeDialog();
        card(2);
        dialogButton();
        dialogButton();
        closeDialog();
        card(3);
        dialogButton();
        // With three weapons equipped, a fourth is refused as "slots full", and its press equips
        // nothing.
        assertTrue(screen().contains("\"(装备栏已满!)\""));
        dialogButton();
        closeDialog();
        // Weapon card i has ID 11 + i.
        assertEquals(Arrays.asList(11, 12, 13), player.game.getmShopData().getLoadWeaponsID());
        assertTrue(entity("Weapon$1 (217,703)").contains("xg2.png") && entity("Weapon$1 (396,703)").contains("xg3.png"));

        card(0);
        dialogButton();
        closeDialog();
        card(1);
        dialogButton();
        closeDialog();
        card(2);
        // Unequipping 11 and 12 leaves 13, and the last weapon cannot be taken off.
        assertTrue(screen().contains("\"(必须保留一件武器！)\""));
        dialogButton();
        closeDialog();
        assertEquals(Arrays.asList(13), player.game.getmShopData().getLoadWeaponsID());
        assertEquals(1, ShopHelper.getLoadNum(2));
        assertTrue(entity("Weapon$1 (306,593)").contains("xg3.png"));
    }

    @Test
    public void j47_notEnoughGoldOpensTheRechargeTab() throws Exception {
        start();
        shopFromMenu();
        card(1);
        // Tile 1 of the dialog button marks a price above the current gold (1000 against 200).
        assertTrue(entity("dialogButton.png").contains("tile 1"));
        dialogButton();
        assertTrue(screen().contains("\"您的余额不足，请立刻充值能量石！\""));
        // Only one such dialog at a time; its close closes both.
        dialogButton();
        // One occurrence gives two parts after the split, so the repeated press did not stack a
        // second dialog.
        assertEquals(2, screen().split("ensure.png").length);
        tap(417, 245);
        assertFalse(screen().contains("dialog_shop"));
        card(1);
        dialogButton();
        // The dialog's recharge button closes the dialogs and switches to the stones tab, with
        // gold untouched.
        tap(240, 422);
        assertFalse(screen().contains("dialog_shop"));
        assertTrue(entity("pay.png").contains("tile 0") && screen().contains("props/pay1.png"));
        assertEquals(200, ShopHelper.getGold());
    }

    @Test
    public void j48_energyStonesRefusedLeaveTheGoldAndPaidAddTheirAmount() throws Exception {
        start();
        shopFromMenu();
        tab(4);
        card(0);
        dialogButton();
        // Without pay(), the stone order is refused: a failure toast appears and gold is
        // unchanged.
        assertEquals("能量石购买失败: ", ShadowToast.getTextOfLatestToast());
        assertEquals(200, ShopHelper.getGold());
        closeDialog();
        PaidPurchase paid = pay();
        card(1);
        dialogButton();
        assertEquals("购买能量石成功!您增加了1000个能量石", ShadowToast.getTextOfLatestToast());
        // card(1) adds 1000 (200 to 1200) and card(0) adds 400 (1200 to 1600). They map to app
        // codes 5 and 4, in order placed.
        assertEquals(1200, ShopHelper.getGold());
        assertTrue(entity("ChangeableText (360,7)").contains("\"1200\""));
        closeDialog();
        card(0);
        dialogButton();
        assertEquals(1600, ShopHelper.getGold());
        assertEquals(Arrays.asList(MMSDK.APP_CODE[5], MMSDK.APP_CODE[4]), paid.orders);
    }

    private void restart() throws Exception {
        // Ends the activity's lifecycle before a new start(), so everything checked afterwards
        // comes from stored data.
        player.controller.pause().stop().destroy();
        start();
    }

    @Test
    public void j50_goldItemsAndLevelsSurviveARestartAndAFreshInstallGetsTheFirstLoadout() throws Exception {
        start();
        // Defaults a fresh install must have: 200 gold, ship 1, weapon 11, five items, two of item
        // 34.
        assertEquals(200, ShopHelper.getGold());
        assertEquals(1, player.game.getmShopData().getLoadShipID());
        assertEquals(Arrays.asList(11), player.game.getmShopData().getLoadWeaponsID());
        assertEquals(Arrays.asList(31, 32, 36, 34, 35), player.game.getmShopData().getLoadItemsID());
        assertEquals(2, player.game.getmShopData().getItemsAmount(34));
        shopFromMenu();
        tab(3);
        card(0);
        dialogButton();
        closeDialog();
        pay();
        tab(4);
        card(2);
        dialogButton();
        closeDialog();
        tab(1);
        card(1);
        dialogButton();
        dialogButton();
        closeDialog();
        tab(2);
        card(1);
        dialogButton();
        dialogButton();
        closeDialog();
        back();
        tap(240, 295);
        // Continuing marks the story as begun, which decides where continue leads after the
        // restart.
        assertTrue(player.until(5, () -> screen().contains("story/jump.png")));

        restart();
        shopFromMenu();
        // 200 - 100 + 2000 - 1000 - 500 = 600 gold survived the restart.
        assertTrue(entity("ChangeableText (360,7)").contains("\"600\""));
        assertTrue(entity("props/p2.png").contains("equipText") && !entity("props/p1.png").contains("equipText"));
        assertTrue(screen().contains("Ship$1 (295,670) 80x135 gfx/role/role2.png"));
        assertTrue(entity("Weapon$1 (217,703)").contains("xg2.png"));
        assertTrue(entity("Items$1 (25,605)").contains("\"3\""));
        back();
        // The story was begun, so continue leads to the map, showing the current level 1.
        tap(240, 295);
        assertTrue(player.until(5, () -> screen().contains("startmap/bg.jpg")));
        player.frames(0.3f);
        // One map button is listed: only level 1 shows.
        assertEquals(2, screen().split("startmap/button.png").length);
        assertTrue(entity("startmap/button.png").contains("StartScene$3 "));
        tap(220, 630);
        pay();
        tap(240, 430);
        levelLoaded();

        restart();
        tap(240, 295);
        assertTrue(player.until(5, () -> screen().contains("startmap/bg.jpg")));
        // Level 2 was paid before the restart, so it loads with no pay() and no confirm tap.
        tap(220, 630);
        levelLoaded();
        assertTrue(screen().contains("level2bg1"));
    }

    @Test
    public void j51_ordersWaitForInitReachTheJobThatPlacedThemAndPrintTheReason() throws Exception {
        start();
        assertTrue(MMSDK.isSdkInitFinish);
        shopFromMenu();
        tab(4);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out as UTF-8 to read the order result line. The finally block restores
        // the real stream even if a tap throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            card(0);
            dialogButton();
        } finally {
            System.setOut(out);
        }
        // Without pay(), the order result prints the SDK reason for code 1201.
        assertTrue(printed.toString("UTF-8").contains("订购结果：" + SMSPurchase.getReason(1201)));
        assertEquals("能量石购买失败: ", ShadowToast.getTextOfLatestToast());
        closeDialog();

        // An order placed before init finishes is not taken.
        MMSDK.getInstance().onDestroy();
        PaidPurchase paid = pay();
        card(1);
        dialogButton();
        assertEquals("SDK初始化尚未完成，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.orders.isEmpty());
        closeDialog();
        // After init runs again, a new pay() is needed to check that only the order placed after
        // init was taken: 200 + 1000 = 1200.
        MMSDK.initSDK(player.game);
        paid = pay();
        card(1);
        dialogButton();
        assertEquals(Arrays.asList(MMSDK.APP_CODE[5]), paid.orders);
        assertEquals(1200, ShopHelper.getGold());
    }
}
