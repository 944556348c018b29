/*
 * Checks how ShopTransfer turns shop ship ids into roles and shop weapon ids into gun codes.
 */
package com.belvaren.equipment;

import static org.junit.Assert.assertEquals;

import com.belvaren.tiexue2015_mm.shop.ShopHelper;

import java.util.Arrays;

import org.junit.Test;

public class ShopTransferTest {
    @Test
    public void shopShipIdsBecomeTheRolesTheShopPicturesThem() {
        ShopTransfer transfer = new ShopTransfer();
        // Ships 1, 5 and 6 are renumbered; 2 and 4 pass through unchanged.
        int[][] shipToRole = { { 1, 5 }, { 2, 2 }, { 4, 4 }, { 5, 6 }, { 6, 7 } };
        for (int[] pair : shipToRole) {
            transfer.setRole(pair[0]);
            assertEquals(pair[1], transfer.getRole());
        }
    }

    @Test
    public void shopWeaponIdsBecomeGunCodes() {
        ShopTransfer transfer = new ShopTransfer();
        transfer.setGun(Arrays.asList(ShopHelper.ID_gun_1, ShopHelper.ID_gun_4, ShopHelper.ID_gun_6));
        assertEquals(Arrays.asList(1, 4, 6), transfer.getGunList());
        // A second call replaces the list: ID_gun_2 (12) alone gives [2], with nothing kept from
        // before.
        transfer.setGun(Arrays.asList(ShopHelper.ID_gun_2));
        assertEquals(Arrays.asList(2), transfer.getGunList());
    }
}
