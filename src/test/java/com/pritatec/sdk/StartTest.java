/*
 * Robolectric tests of the start path. The manifest's launcher intent must name SplashActivity,
 * which after about three seconds on the main looper starts ImplBasePluginMainActivity and
 * finishes. The main activity then calls middleClass.init with itself first. A second test makes
 * the splash report a channel package name and checks which layout it chooses.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensSplashThenMainActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launcher entry rather than being named, so the test
        // follows whatever the manifest declares.
        Class<? extends Activity> first =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Read before setup so the waits below are measured from creation. The wait to 2990 ms
        // subtracts the time setup already took.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = (SplashActivity) Robolectric.buildActivity(first, launch).setup().get();

        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        mainLooper.idleFor(Duration.ofMillis(created + 2990 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing starts by 2990 ms and the next activity does by 3000 ms, so the splash delay
        // ends in that last 10 ms.
        mainLooper.idleFor(Duration.ofMillis(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImplBasePluginMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ImplBasePluginMainActivity main =
                Robolectric.buildActivity(ImplBasePluginMainActivity.class, next).setup().get();
        // Only the first middleClass log line is checked, and it must be init with this main
        // activity as its first argument.
        assertTrue(ShadowLog.getLogsForTag("middleClass").get(0).msg.startsWith("init(" + main));
    }

    /** Test-only splash under a channel's package name, recording the layout it sets. */
    public static class ChannelSplash extends SplashActivity {
        int layout;

        @Override
        public String getPackageName() {
            return "com.pritatec.com.adriver.dszxc.huawei";
        }

        @Override
        public void setContentView(int layoutResID) {
            // Records the id before passing it on, so the test can read which layout onCreate
            // picked.
            layout = layoutResID;
            super.setContentView(layoutResID);
        }
    }

    @Test
    public void channelPackageGetsOppoLayout() {
        ChannelSplash splash = Robolectric.buildActivity(ChannelSplash.class).setup().get();
        // A package name ending in huawei is expected to get the oppo splash layout.
        assertEquals(com.pritatec.matchmanRun.R.layout.activity_splash_oppo, splash.layout);
    }
}
