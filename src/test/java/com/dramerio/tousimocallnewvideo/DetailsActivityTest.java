/*
 * Drives the page screen under Robolectric through its "url" extra. It checks that pages 1 to 6
 * map to bundled HTML assets and that other numbers load nothing. It also follows the
 * firstAdPending field and the static CenterActivity.showInterstitialOnOpen flag across resume,
 * pause and back. The tests run the main looper by hand, so the stub interstitial's posted load
 * and close happen at points the test chooses.
 */
package com.dramerio.tousimocallnewvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * Only the controller is built here, with no lifecycle step taken. The caller runs setup() for
     * a full start, or single steps when the timing of resume matters.
     */
    private static ActivityController<DetailsActivity> page(int number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        return Robolectric.buildActivity(DetailsActivity.class, intent.putExtra("url", number));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loadedUrl(DetailsActivity details) {
        // The shadow WebView gives null when nothing has been loaded, and the out-of-range test
        // depends on that.
        return shadowOf((WebView) details.findViewById(R.id.webviewsource)).getLastLoadedUrl();
    }

    @Test
    public void pageNumberLoadsItsOwnPage() throws Exception {
        DetailsActivity details = page(5).setup().get();

        // Page 5 should load index5.html from the app's assets through a file URL.
        assertEquals("file:///android_asset/index5.html", loadedUrl(details));
        try (InputStream asset = details.getAssets().open("index5.html")) {
            // The "\\A" delimiter matches only at the start of the input, so next() returns the
            // whole asset as one token.
            assertTrue(new Scanner(asset).useDelimiter("\\A").next().contains("Page 5"));
        }
    }

    @Test
    public void pageNumberOutsideOneToSixLoadsNothing() {
        // 7 is just past the top of the 1 to 6 range, so nothing is loaded and the last loaded URL
        // stays null.
        assertNull(loadedUrl(page(7).setup().get()));
    }

    @Test
    public void resumeWithFlagSetShowsTheInterstitialOnce() {
        CenterActivity.showInterstitialOnOpen = true;
        // As on a device, the page resumes before its first interstitial has loaded
        ActivityController<DetailsActivity> controller = page(1).create().start().resume();
        // Tasks run one at a time until the first interstitial's load clears firstAdPending. The
        // cap of 10 stops the loop if the load never arrives.
        for (int task = 0; task < 10 && controller.get().firstAdPending; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The field is raised again, so after idle() a false value can only come from the second
        // load, which is expected after the shown ad closes.
        controller.get().firstAdPending = true;
        idle();
        // The flag falls again only when a new interstitial loads, after the shown one closes
        assertFalse(controller.get().firstAdPending);
        assertFalse(CenterActivity.showInterstitialOnOpen);

        // showInterstitialOnOpen is now false, so pause and resume should show nothing and load
        // nothing, and the raised field stays true.
        controller.get().firstAdPending = true;
        controller.pause().resume();
        idle();
        assertTrue(controller.get().firstAdPending);
    }

    @Test
    public void backOpensANewMenuShowsTheInterstitialAndFinishes() {
        CenterActivity.showInterstitialOnOpen = false;
        DetailsActivity details = page(2).setup().get();
        // The field is raised so that the false asserted at the end must come from work that the
        // back press starts.
        details.firstAdPending = true;
        details.onBackPressed();
        // This runs the stub's posted load and close callbacks, together with anything else the
        // back press posted.
        idle();

        assertEquals(CenterActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertFalse(details.firstAdPending);
        assertTrue(details.isFinishing());
    }
}
