/*
 * Checks the splash screen's two exits under Robolectric. With a network, the stub interstitial
 * loads and closes, and the menu should already be open. With no network, the spinner and layout
 * should be hidden and the menu should open only after a delay.
 */
package com.dramerio.tousimocallnewvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {
    @Test
    public void loadedAdIsShownAndItsCloseOpensTheMenu() {
        // Robolectric reports a connected network by default, so the stub interstitial loads. The
        // test expects its show and close to have started the menu by the time setup returns.
        StartingActivity splash = Robolectric.setupActivity(StartingActivity.class);

        assertEquals(CenterActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNoNetworkTheSpinnerHidesAndTheMenuOpensThreeSecondsLater() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stub's loadAd reports onAdFailedToLoad instead of
        // onAdLoaded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartingActivity splash = Robolectric.setupActivity(StartingActivity.class);

        assertEquals(View.GONE, splash.findViewById(R.id.pb).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.rl).getVisibility());
        // The menu must not have started yet. The test expects it only after the delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        // Checks every 100 ms for at most 50 rounds, about 5 seconds, which covers the
        // three-second delay named in the test. If the menu never starts, next stays null and
        // getComponent throws.
        for (int wait = 0; next == null && wait < 50; wait++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(CenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
