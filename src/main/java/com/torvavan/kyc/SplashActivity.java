/*
 * Shows a splash image that slides up, grows and fades in, pulses once, then scales and fades the
 * whole screen out before opening MainActivity and closing itself. All steps are timed from one
 * main-thread Handler in startAnimation, and the jumped flag keeps the exit from running twice.
 */
package com.torvavan.kyc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class SplashActivity extends Activity {

    private ImageView splashImg;
    private View root;
    /**
     * Set on the first exitToMain call so later calls return early and MainActivity is started
     * once.
     */
    private boolean jumped = false;
    /**
     * Splash length in milliseconds: the exit begins at TOTAL - 500 = 2100 ms, and its 500 ms
     * animation ends near 2600 ms.
     */
    private static final int TOTAL = 2600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        root = findViewById(R.id.splash_root);
        splashImg = findViewById(R.id.splash_image);

        // Lets the layout draw behind the system bars without hiding them.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        startAnimation();
    }

    private void startAnimation() {
        // Starts 6% of the image's own height lower and settles at its layout position; the
        // overshoot carries it slightly past before settling.
        TranslateAnimation move = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.06f,
                Animation.RELATIVE_TO_SELF, 0f);
        move.setDuration(700);
        move.setInterpolator(new OvershootInterpolator(1.2f));

        ScaleAnimation scale = new ScaleAnimation(
                0.92f, 1.0f,
                0.92f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(700);
        scale.setInterpolator(new OvershootInterpolator(1.4f));

        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(500);
        alpha.setInterpolator(new DecelerateInterpolator());

        // With false, each child keeps its own interpolator, so the fade ends at 500 ms while the
        // move and scale run to 700 ms.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(move);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        splashImg.startAnimation(set);

        android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
        // Fires 100 ms after the 700 ms entrance ends; starting the pulse replaces the finished
        // entrance set on the image.
        h.postDelayed(this::pulse, 800);
        h.postDelayed(this::exitToMain, TOTAL - 500);
    }

    private void pulse() {
        ScaleAnimation p = new ScaleAnimation(
                1.0f, 1.04f, 1.0f, 1.04f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        p.setDuration(220);
        // One reverse repeat grows to 1.04 over 220 ms and shrinks back, so the pulse lasts 440
        // ms.
        p.setRepeatCount(1);
        p.setRepeatMode(Animation.REVERSE);
        p.setInterpolator(new AccelerateDecelerateInterpolator());
        splashImg.startAnimation(p);
    }

    private void exitToMain() {
        if (jumped) return;
        jumped = true;

        ScaleAnimation scale = new ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());

        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(500);
        fadeOut.setInterpolator(new DecelerateInterpolator());

        AnimationSet all = new AnimationSet(false);
        all.addAnimation(scale);
        all.addAnimation(fadeOut);
        // Keeps the root faded and enlarged after the animation ends, so it does not reappear
        // before the next screen shows.
        all.setFillAfter(true);
        root.startAnimation(all);

        all.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                // The splash is finished after the launch, so Back from MainActivity does not
                // return here.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Leaving out the super call means Back does nothing while the splash runs.
     */
    @Override
    public void onBackPressed() {
        // 闪屏期间禁用返回，防止打断
    }
}
