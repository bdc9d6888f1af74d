/*
 * Launches the app through the package's launcher intent. It checks that SplashActivity opens
 * first and ignores Back. After 2.7 seconds of main-looper time it checks that the splash has
 * started MainActivity with fade animations and is finishing.
 */
package com.torvavan.kyc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.AnimationUtils;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherStartsSplashThenMain() {
        // Starts the manifest's launcher activity, as Android would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torvavan.kyc");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Back during the splash must not close it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // This runs every task posted to the main looper that falls due within 2700 ms. Any delay
        // in the splash longer than that would make the test fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        ShadowActivity shadow = shadowOf(splash);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadow.getPendingTransitionExitAnimationResourceId());
        // Loading the animations proves that the resource IDs parse as real animations.
        assertNotNull(AnimationUtils.loadAnimation(splash, R.anim.fade_in));
        assertNotNull(AnimationUtils.loadAnimation(splash, R.anim.fade_out));
        assertTrue(splash.isFinishing());
    }
}
