/*
 * Starts the app without assertions, printing where it goes. It resolves the launcher activity
 * from the package manager, runs it, and polls for the activity it starts next. It then prints
 * that second screen's class and the text of every button in its view tree. The only state carried
 * from step to step is the Intent that each activity hands to the next.
 */
package com.dramerio.tousimocallnewvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host would: the launcher activity named in the manifest, the main looper
 * run until the splash hands over, then the screen reached and the words on its buttons.
 * Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager answers from the manifest's launcher entry, so the test never names
        // the splash class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(intent);
        // Each round sleeps 100 ms and then runs the main looper, for up to 50 rounds, about 5
        // seconds. If nothing starts in that time, intent is null and the second start() throws
        // NullPointerException at getComponent.
        for (int wait = 0; (intent = shadowOf(splash).getNextStartedActivity()) == null && wait < 50; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity screen = start(intent);
        System.out.println("Showing " + screen.getClass().getSimpleName());
        printButtons(screen.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named in the intent is loaded by reflection. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Started " + screen.getSimpleName());
        // setup() runs create, start, resume and visible, so the view tree exists before buttons
        // are printed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The walk is depth-first in child order, so buttons print in layout order, each indented by
     * two spaces. A Button is never a ViewGroup, so the walk never looks inside one.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
