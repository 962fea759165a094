/*
 * Boots the app under Robolectric as the launcher would and prints the first screen's visible
 * texts. It points the app at StubServer and takes the launcher activity's class from the package
 * manager's launch intent. It then builds that activity through its lifecycle with the intent,
 * runs pending main-thread work and walks the window's view tree.
 */
package com.lannonex.co2creditnew;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not a test; surefire leaves it out): starts the stand-in server in this JVM, launches
 * the app the way Android does (MyApplication, then the launcher activity) and prints the screen it shows.
 * mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.class.getPackage().getName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // With an always-true condition waitFor still idles the main looper once, so work already
        // posted is applied before the texts are read.
        TestSupport.waitFor(() -> true);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : TestSupport.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
