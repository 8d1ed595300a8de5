/*
 * Hosts the Unity player and links its native game library to an ad and lifecycle SDK reached
 * through middleClass. onCreate loads the library, starts native code and the SDK, then hands this
 * activity to native code through registerCallBack. Requests arrive by name at onJniCall, and the
 * main-looper handler passes each one to callJava, which shows an interstitial, a rewarded video
 * or a toast. Public helpers turn English UI text into Chinese using keyword swaps and the
 * wordsMap table, load PNG assets and filter sensitive words.
 */
package com.pritatec.sdk;

import a.b.c.MiddleADCallBack;
import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.bb.sdk.R;

import com.unity3d.player.UnityPlayerActivity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImplBasePluginMainActivity extends UnityPlayerActivity implements JniBridge {

    /**
     * Message code that marks a handler message as a callJava request; messages with other codes
     * only reach super.
     */
    static final int HANDLER_MSG_CALLJAVA = 1000;

    /**
     * Declared native, so System.loadLibrary in onCreate must run before this, mInit, mRegister or
     * onACB is called.
     */
    public native void registerCallBack(Object cb);

    /**
     * callJava calls this with the request name and true, and only after a rewarded video grants
     * its reward.
     */
    public native void onACB(String param, boolean result);

    /**
     * Bound to the main looper, so handleMessage, and callJava with it, runs on the UI thread
     * whichever thread posted the message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                String name = (String) msg.obj;
                callJava(name);
            }
            super.handleMessage(msg);
        }
    };

    private String[] namestr = {"希尔万", "牧羊犬", "凯", "类芳烃", "凯文", "外来者", "斯诺", "爱博", "思阳", "欢乐",
            "四友", "莫旗", "小茵", "纽斯顿", "皂角", "怪念头", "箭头"};

    private native void mInit(Context context);

    private native void mRegister(Application context);

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause and resume goes to the SDK with the shared onCallBack listener, after the
        // Unity player has handled it.
        middleClass.getInstance().onPause(this, onCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, onCallBack);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Must come before super.onCreate, because a window feature can only be requested before
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        System.loadLibrary("game");
        mInit(this);
        // Fills wordsMap before onTranslate can be used; until then onTranslate skips the table
        // lookup.
        initword();
        middleClass.getInstance().init(this, this, true, false);
        String channel = getPackageName();
        if (channel.endsWith("mi")) {
        }

        // Native registration receives the Application, and after that this activity is passed as
        // the native callback object.
        mRegister(this.getApplication());
        registerCallBack(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SDK is told about teardown after the Unity player has finished its own onDestroy.
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key starts the SDK exit flow, and returning super's result still lets
                // the default back handling run.
                middleClass.getInstance().otherExit(onCallBack);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Posts the native request to the main thread
    public void onJniCall(String name) {
        // Each request becomes a HANDLER_MSG_CALLJAVA message carrying the name; sendMessage only
        // queues it, so callJava runs later and not inside this call.
        Message msg = new Message();
        msg.what = HANDLER_MSG_CALLJAVA;
        msg.obj = name;
        handler.sendMessage(msg);
    }

    public void callJava(final String name) {
        // A name that matches no case is only logged, and a null name would throw, as a switch on
        // a null String does.
        switch (name) {

            case "Interstitial":
                middleClass.getInstance().InsertAD(false);
                break;

            case "videoeverything":
                // The listener captures name so the reward is reported under the same request
                // name; a video that ends without a reward reports nothing.
                middleClass.getInstance().Video(true, new MiddleADCallBack() {
                    @Override
                    public void ADreward(boolean isReward) {
                        Log.d("======>>>>", "position2:" + name);
                        if (isReward) {
                            Log.d("======>>>>", "isReward:" + isReward);
                            onACB(name, isReward);
                        }
                    }
                });
                break;
            case "coinNotEnough":
                Toast.makeText(getApplicationContext(), "金币不足", Toast.LENGTH_LONG).show();
                break;

        }
        // Runs for every name, whether or not a case matched.
        Logger.log(name);
    }

    public void printmesg(String name) {
        Toast.makeText(getApplicationContext(), name, Toast.LENGTH_SHORT).show();
    }


    /**
     * Listener passed to the SDK pause, resume, destroy and exit calls; both of its methods have
     * empty bodies.
     */
    MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void FiveOnSet(String msg, boolean cl) {

        }

        @Override
        public void ExitGame(boolean isExit) {
        }
    };


    /**
     * Only the first keyword that matches is translated. Other keywords return the result at once;
     * "level" text is then looked up in the table, whose keys hold 级别, e.g. "level 3 loading"
     * becomes "级别 3 loading" and "you have reached level" becomes "您已达到级别".
     */
    public String onTranslate(String msg) {

        // A version tag is blanked and the text returned at once, before the English check, so no
        // other rule applies to it.
        if (msg.contains("v1.0.65")) {
            msg = msg.replace("v1.0.65", " ");
            return msg;
        }
        // Text without a run of two or more ASCII letters, such as pure Chinese or "v1", is
        // returned unchanged.
        if (!isContainEnglish(msg)) {
            return msg;
        }
        // Newlines are removed and the text is lowercased so it can match the lowercase table
        // keys; for example "Tap To Start\n" becomes "tap to start".
        msg = msg.replaceAll("\n", "");
        msg = msg.toLowerCase();
        String result;
        // Order matters: plurals are tested before singulars, so "2 backflips" becomes "2 后翻" and
        // not "2 后翻s", which the backflip branch would produce.
        if (msg.contains("level")) {
            msg = msg.replace("level", "级别");
        } else if (msg.contains("loading")) {
            return msg.replace("loading", "加载");
        } else if (msg.contains("best distance")) {
            return msg.replace("best distance", "最佳距离");
        } else if (msg.contains("points available")) {
            return msg.replace("points available", "可用积分");
        } else if (msg.contains("total distance")) {
            return msg.replace("total distance", "总距离");
        } else if (msg.contains("frontflips")) {
            return msg.replace("frontflips", "前翻");
        } else if (msg.contains("backflips")) {
            return msg.replace("backflips", "后翻");
        } else if (msg.contains("frontflip")) {
            return msg.replace("frontflip", "前翻");
        } else if (msg.contains("backflip")) {
            return msg.replace("backflip", "后翻");
        }

        // Reached after the level swap or when no keyword above matched; unknown text is logged
        // and returned lowercased.
        if (wordsMap != null && wordsMap.size() > 0) {
            // The whole string must equal a key: "high score" gives "高分", but "high score: 5"
            // misses and is logged.
            result = wordsMap.get(msg);
            if (result != null) {
                return result;
            }
        }
        Log.e("mili_font", msg);
        return msg;
    }

    /**
     * Reads assets/set_png/<name>.png into an array sized by available(); any exception, such as a
     * missing asset, is logged and returns null, so callers must handle null.
     */
    public byte[] onReadPNG(String name) {
        byte[] buffer = null;
        InputStream in = null;
        try {
            in = getResources().getAssets().open("set_png/" + name + ".png");
            int length = in.available();
            buffer = new byte[length];
            Log.e("mili_image", name);
            in.read(buffer);
            in.close();
            return buffer;
        } catch (Exception ex) {
            Log.e("mili_image", "cant find " + name);
            return null;
        }
    }

    /**
     * Compiles the pattern on every call and returns true if two ASCII letters appear next to each
     * other anywhere, as in "ok" or "Lv3", but not in "v1" or "A 1".
     */
    public boolean isContainEnglish(String name) {
        String reg = "[A-Za-z]{2,}"; // 输入英文表达式
        Pattern pat = Pattern.compile(reg);
        Matcher mat = pat.matcher(name);
        return mat.find();
    }

    /**
     * Table of exact lowercase English text to Chinese used by onTranslate; it stays null until
     * initword runs in onCreate.
     */
    private Map<String, String> wordsMap;

    private void initword() {
        wordsMap = new HashMap<>();

        // Keys must be lowercase and free of newlines, because onTranslate only looks up text
        // after normalising it that way.
        wordsMap.put("logout free icon made by", "由制作的免注销图标");
        wordsMap.put("back arrow free icon made by", "由制作的无后退箭头图标");
        wordsMap.put("from", "从");
        wordsMap.put("suspension free icon made by", "由制作的无悬浮图标");
        wordsMap.put("parameters", "参数");
        wordsMap.put("flaticon", "扁平图标");
        wordsMap.put("pixel perfect", "像素完美");
        wordsMap.put("pause sign free icon made by", "由制作的暂停无符号图标");
        wordsMap.put("energy free icon made by", "无能量图标由");
        wordsMap.put("hills", "丘陵");
        wordsMap.put("replay free icon made by", "由制作的免费重播图标");
        wordsMap.put("lvl25", "等级25");
        wordsMap.put("lvl5", "等级5");
        wordsMap.put("down arrow free icon made by", "由制作的无向下箭头图标");
        wordsMap.put("effects volume", "效果体积");
        wordsMap.put("mountain bike xtreme", "");
        wordsMap.put("forest", "森林");
        wordsMap.put("muscles free icon made by", "肌肉自由图标由");
        wordsMap.put("smashicons", "斯马希康斯");
        wordsMap.put("egor rumyantsev", "伊戈尔•鲁缅采夫");
        wordsMap.put("settings free icon made by", "由制作的免设置图标");
        wordsMap.put("freepik", "弗里皮克");
        wordsMap.put("those icons", "那些图标");
        wordsMap.put("info", "信息");
        wordsMap.put("dave gandy", "戴夫·甘地");
        wordsMap.put("tap to continue", "点击继续");
        wordsMap.put("lvl15", "15级");
        wordsMap.put("link", "链接");
        wordsMap.put("mountains", "山");
        wordsMap.put("lvl20", "等级20");
        wordsMap.put("settings work tool free icon made by", "设置工作工具免费图标由");
        wordsMap.put("google", "谷歌");
        wordsMap.put("lvl1", "lvl1");
        wordsMap.put("controls opacity", "控制不透明度");
        wordsMap.put("desert", "沙漠");
        wordsMap.put("lvl10", "等级10");
        wordsMap.put("home free icon made by", "主页免费图标由制作");
        wordsMap.put("endless", "无止境的");
        wordsMap.put("chanut", "chanut");
        wordsMap.put("used icons", "已使用的图标");
        wordsMap.put("tap to start", "点击开始");
        wordsMap.put("you have unused points", "您有未使用的积分");
        wordsMap.put("back flip +40", "后空翻+40");
        wordsMap.put("score", "分数");
        wordsMap.put("points available: 0", "可用积分：0");
        wordsMap.put("checkpoint", "检查点");
        wordsMap.put("lean back", "向后靠");
        wordsMap.put("clear", "清楚的");
        wordsMap.put("watch a video to change weather and time", "观看视频以更改天气和时间");
        wordsMap.put("riding on the front wheel", "坐在前轮上");
        wordsMap.put("time", "时间");
        wordsMap.put("backflips", "后空翻");
        wordsMap.put("rain", "雨");
        wordsMap.put("weather", "天气");
        wordsMap.put("frontflips", "前翻");
        wordsMap.put("the more score you get, the faster you reach the next 级别. for achieving the 级别 you get a point that you can use to increase your skills.", "你得到的分数越多，你就越快达到下一个等级。为了达到这个等级，你会得到一个可以用来提高技能的分数。");
        wordsMap.put("riding on the rear wheel", "骑在后轮上");
        wordsMap.put("lean forward", "身体前倾");
        wordsMap.put("total score", "总分");
        wordsMap.put("stamina", "耐力");
        wordsMap.put("apply", "应用");
        wordsMap.put("strength", "力量");
        wordsMap.put("total distance:", "总距离：");
        wordsMap.put("watch a video to get 2x xp boost", "观看视频以获得2x xp增强");
        wordsMap.put("high score", "高分");
        wordsMap.put("distance ", "距离");
        wordsMap.put("you have reached 级别", "您已达到级别");
        wordsMap.put("score depends on the distance traveled and performed tricks.", "分数取决于行进的距离和表演的技巧。");
        wordsMap.put("brake", "刹车");
        wordsMap.put("pedal", "踏板");
        wordsMap.put("best distance: 352m", "最佳距离：352米");
        wordsMap.put("total distance: 0 km", "总距离：0公里");


    }

    /**
     * Logs the text before and after filtering; the filter service is obtained with this activity
     * as context, receives 1 and "*", and its result is returned as is.
     */
    public String sensitive(String str) {
        Logger.log(str);
        String str2 = SensitiveFilterService.getInstance(this).replaceSensitiveWord(str, 1, "*");
        Logger.log(str2);
        return str2;
    }

    /**
     * Adds an 80 by 80 pixel button at the bottom left, 20 pixels from the left and bottom edges,
     * over the current content; a tap opens setDialog.
     */
    public void addBtn() {
        Button btn = new Button(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        btn.setBackgroundResource(R.drawable.abc_ab_share_pack_mtrl_alpha);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.leftMargin = 20;
        params.bottomMargin = 20;
        params.height = 80;
        params.width = 80;

        addContentView(btn, params);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setDialog();
            }
        });

    }


    void setDialog() {

        // Not cancelable, so back and taps outside leave it open; only OK closes it, because a
        // button with a null listener still dismisses the dialog.
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle("客服联系")
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服QQ：123456789\n 办公时间：08:00-19:00 (全年)")
                .create();
        dlg.show();

    }

}
