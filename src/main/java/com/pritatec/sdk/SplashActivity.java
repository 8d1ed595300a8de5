/*
 * Shows a full-screen splash for three seconds, then starts ImplBasePluginMainActivity and
 * finishes itself.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.pritatec.matchmanRun.R;

public class SplashActivity extends Activity {

    /**
     * Created on the UI thread, so the delayed start runs on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        hideNavigationBar();
        // Two package names select the same layout resource; any other package gets a full-screen
        // FrameLayout with the sp drawable as its background.
        String channel = getPackageName();
        if (channel.endsWith("com.adriver.dszxc.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo);
        } else if (channel.endsWith("com.adriver.dszxc.huawei")) {
            setContentView(R.layout.activity_splash_oppo);
        } else {
            FrameLayout lay = new FrameLayout(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lay.setBackgroundResource(R.drawable.sp);
            addContentView(lay, params);
        }
        // The main activity starts 3000 ms later, unless onDestroy has removed this runnable
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Back during the splash finishes it; the pending start must not reopen the app.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void gotoMainActivity() {
        startActivity(new Intent(SplashActivity.this, ImplBasePluginMainActivity.class));
        // finish takes the splash off the back stack, so back in the game does not bring it back.
        finish();
    }

    /**
     * 沉浸状态栏与导航栏
     */
    public void hideNavigationBar() {
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // From KitKat on, the sticky immersive flag lets a swipe show the bars only briefly; older
        // versions add low profile instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
}
