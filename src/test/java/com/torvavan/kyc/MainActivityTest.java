/*
 * A Robolectric test calls the activity's callbacks directly. It checks that the first load goes
 * to URL and that progress values move the bar and hide it at 100. It also checks that a pull ends
 * in exactly one reload once the spinner's animation end is forced. Last, it checks that a
 * finished page stops the refresh.
 */
package com.torvavan.kyc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loadsPageShowsProgressAndPullReloads() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        WebView web = main.findViewById(R.id.webview);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe);
        ProgressBar progress = main.findViewById(R.id.progress);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(MainActivity.URL, shadow.getLastLoadedUrl());

        // 40 is below 100, so the bar must be visible and show 40.
        shadow.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // A pull down well past the spinner's trigger distance.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 450}};
        for (int[] e : drag) {
            // The arguments are downTime, eventTime, action, x, y and metaState. x stays at 100
            // while y goes 50, 100, 450, a 400-pixel pull.
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        }
        assertTrue(swipe.isRefreshing());
        // Android's draw pass calls this when the spinner's animation ends; Robolectric does not.
        View spinner = swipe.getChildAt(swipe.getChildAt(0) == web ? 1 : 0);
        // getDeclaredMethod looks only at methods declared on View, where onAnimationEnd is
        // protected. invoke still dispatches to the spinner's override.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        // A count of exactly 1 shows that one pull starts one reload.
        assertEquals(1, shadow.getReloadInvocations());

        // This stands in for the page finishing its load after the reload.
        shadow.getWebViewClient().onPageFinished(web, MainActivity.URL);
        assertFalse(swipe.isRefreshing());
    }
}
