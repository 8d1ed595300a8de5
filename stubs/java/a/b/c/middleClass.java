/*
 * Stand-in for the channel/ad middleware, which cannot be had here. It shows no ads: each method
 * logs its call and arguments under the tag "middleClass", and Video reports the reward granted,
 * as for a video watched to the end.
 */
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class middleClass {

    static final String TAG = "middleClass";

    private static final middleClass INSTANCE = new middleClass();

    public static middleClass getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, Context context, boolean a, boolean b) {
        Log.d(TAG, "init(" + activity + ", " + context + ", " + a + ", " + b + ")");
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onPause(" + activity + ", " + callBack + ")");
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onResume(" + activity + ", " + callBack + ")");
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d(TAG, "onDestroy(" + callBack + ")");
    }

    public void otherExit(MiddleOnCallBack callBack) {
        Log.d(TAG, "otherExit(" + callBack + ")");
    }

    public void InsertAD(boolean a) {
        Log.d(TAG, "InsertAD(" + a + ")");
    }

    public void Video(boolean a, MiddleADCallBack callBack) {
        Log.d(TAG, "Video(" + a + ", " + callBack + ")");
        callBack.ADreward(true);
    }
}
