/*
 * Robolectric tests of ImplBasePluginMainActivity that judge it by what it leaves behind. They
 * compare the ShadowLog messages from the middleClass stub, from Logger and from the "======>>>>"
 * tag, plus toasts, added views and dialogs. Each test gets a fresh activity built to the resumed
 * state.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<ImplBasePluginMainActivity> controller;
    private ImplBasePluginMainActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(ImplBasePluginMainActivity.class).setup();
        activity = controller.get();
        // Clearing after setup drops the creation-time logs, such as middleClass.init, so each
        // list holds only the test's own calls.
        ShadowLog.clear();
    }

    /**
     * Keeps just the message texts for one tag, in logging order, so whole lists can be compared
     * with assertEquals.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void lifecycleReachesMiddlewareWithCallback() {
        // pause and resume hand the middleware the activity and its onCallBack; destroy hands only
        // the callback. String.valueOf on the same object reproduces the stub's concatenated text.
        controller.pause().resume().destroy();
        String cb = String.valueOf(activity.onCallBack);
        assertEquals(Arrays.asList("onPause(" + activity + ", " + cb + ")",
                "onResume(" + activity + ", " + cb + ")", "onDestroy(" + cb + ")"), logs("middleClass"));
    }

    @Test
    public void backKeyCallsOtherExitThenFinishes() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // otherExit is already logged after the key-down event; finishing is checked only after
        // the key-up event.
        assertEquals(Arrays.asList("otherExit(" + activity.onCallBack + ")"), logs("middleClass"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jniCallsFromAnotherThreadRunOnMainLooper() throws Exception {
        Thread game = new Thread(() -> {
            for (String name : new String[] {"Interstitial", "videoeverything", "coinNotEnough", "unknown"}) {
                activity.onJniCall(name);
            }
        });
        game.start();
        game.join();
        // Nothing reaches Logger while the calls run on the other thread, so onJniCall only queues
        // the work for the main thread.
        assertTrue(logs(Logger.TAG).isEmpty());

        // Running the main looper's queue executes the four calls in order. Interstitial shows an
        // interstitial with false. videoeverything plays a video whose stub reward logs under
        // "======>>>>". coinNotEnough shows one toast. unknown only reaches Logger.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> middle = logs("middleClass");
        assertEquals("InsertAD(false)", middle.get(0));
        assertTrue(middle.get(1).startsWith("Video(true, "));
        // Exactly two middleware calls: coinNotEnough and unknown add none.
        assertEquals(2, middle.size());
        assertEquals(Arrays.asList("position2:videoeverything", "isReward:true"), logs("======>>>>"));
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList("Interstitial", "videoeverything", "coinNotEnough", "unknown"), logs(Logger.TAG));
    }

    @Test
    public void printmesgShowsShortToast() {
        activity.printmesg("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void translateRules() {
        // The expected values fix current behavior. A version number is blanked, "A1 B2\n" stays
        // as is, known phrases turn Chinese even when split by a newline, and other words are
        // lowercased.
        assertEquals("Ver  ", activity.onTranslate("Ver v1.0.65"));
        assertEquals("A1 B2\n", activity.onTranslate("A1 B2\n"));
        assertEquals("级别 3 loading", activity.onTranslate("Level 3 Loading"));
        assertEquals("您已达到级别", activity.onTranslate("You have reached Level"));
        assertEquals("点击继续", activity.onTranslate("Tap to \nContinue"));
        assertEquals("hello world", activity.onTranslate("Hello World"));
    }

    @Test
    public void readPngWithoutAssetGivesNull() {
        assertNull(activity.onReadPNG("missing"));
    }

    @Test
    public void sensitiveMasksListedWords() {
        // Needs the word asset to list "idiot" and "傻逼"; each masked char becomes one '*', and
        // both input and result go to Logger.
        assertEquals("you *****, ** ok", activity.sensitive("you idiot, 傻逼 ok"));
        assertEquals(Arrays.asList("you idiot, 傻逼 ok", "you *****, ** ok"), logs(Logger.TAG));
    }

    @Test
    public void customerServiceButtonOpensDialog() {
        activity.addBtn();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The button is taken as the last child of the content view, so addBtn must append it
        // there.
        Button btn = (Button) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) btn.getLayoutParams();
        assertEquals(80, params.width);
        assertEquals(80, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, params.gravity);
        assertEquals(20, params.leftMargin);
        assertEquals(20, params.bottomMargin);

        btn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服联系", shadowOf(dialog).getTitle());
        // The dialog stays open after back, so it is not cancelable that way; only the positive
        // button closes it, once the main looper has run.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
