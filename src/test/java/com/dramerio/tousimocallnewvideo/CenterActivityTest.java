/*
 * Checks the menu screen under Robolectric: a page button starts DetailsActivity with its page
 * number and ends the menu, while the store button and the rate dialog's positive button open the
 * Play listing and leave the menu running. The rate dialog's negative button is expected to end
 * the menu. showInterstitialOnOpen is static, so it carries over between tests, and a test that
 * asserts on it sets it first.
 */
package com.dramerio.tousimocallnewvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CenterActivityTest {
    private static final String LISTING =
            "http://play.google.com/store/apps/details?id=com.dramerio.tousimocallnewvideo";

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own menu that
     * has already been created, started and resumed.
     */
    private final CenterActivity menu = Robolectric.setupActivity(CenterActivity.class);

    @Test
    public void pageButtonOpensItsPageAndFinishesTheMenu() {
        // The flag is cleared first so that the assertion after the click can only pass if the
        // click raised it.
        CenterActivity.showInterstitialOnOpen = false;
        menu.findViewById(R.id.not_ice4).performClick();

        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), page.getComponent().getClassName());
        // The test expects button not_ice4 to pass page number 4 in the "url" extra.
        assertEquals(4, page.getIntExtra("url", 0));
        assertTrue(CenterActivity.showInterstitialOnOpen);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void storeButtonOpensTheListingAndKeepsTheMenu() {
        menu.findViewById(R.id.not_ice7).performClick();

        assertListingOpened();
    }

    @Test
    public void backAsksToRateWithNoWayToCancel() {
        menu.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Because the dialog is not cancelable, back and outside touches cannot dismiss it, and
        // only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertListingOpened();

        // A second back press should raise a new dialog, which getLatestDialog then returns.
        menu.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Work that the click posted runs here, before the test checks isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    private void assertListingOpened() {
        // The main looper runs first, so a start posted by a click or dialog button has been
        // recorded when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent listing = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals(LISTING, listing.getDataString());
        assertFalse(menu.isFinishing());
    }
}
