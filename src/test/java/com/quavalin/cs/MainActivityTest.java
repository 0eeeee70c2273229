/*
 * Drives MainActivity under Robolectric through callFromGame, using the interface names that init
 * registers, and reads the engine's replies with lastSent. Before each test, reflection clears the
 * JSMasterSDK and ChannelXiaomi singletons and installs the Xiaomi subclass as MiCommplatform's
 * instance. The activity built afterwards therefore starts a fresh SDK and has its orders
 * recorded. click answers the latest dialog and drains the main looper so posted callbacks run.
 * Results are checked through toasts, log lines, the clipboard, started intents and the root
 * layout's children.
 */
package com.quavalin.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.cs.csgamesdk.util.OaIdUtils;
import com.lib.csmaster.sdk.ChannelXiaomi;
import com.lib.jsmaster.sdk.JSMasterSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each feature run from MainActivity under Robolectric, as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the fields PlatformSDK.sdkPay reads. zoneName is empty and extraData is "x", so the
     * tests can tell where each value lands, such as cpUserInfo "x" or "g1|x".
     */
    private static final String ORDER = "{\"orderId\":\"g1\",\"amount\":6,\"productId\":\"p6\",\"productName\":\"60 gems\","
            + "\"count\":60,\"extraData\":\"x\",\"zoneId\":\"3\",\"zoneName\":\"\",\"roleId\":\"r1\",\"roleName\":\"Ann\","
            + "\"roleLevel\":\"20\",\"vipLevel\":\"2\",\"balance\":\"0\"}";

    /** The Xiaomi stand-in, recording each order; a code set here answers instead of the player. */
    static class Xiaomi extends MiCommplatform {
        /**
         * Every MiBuyInfo that reached miUniPay, kept even when that pay is then cancelled or
         * fails.
         */
        final List<MiBuyInfo> orders = new ArrayList<>();
        /**
         * null lets the superclass run its normal flow with dialogs; a number answers the listener
         * at once with that code, during the call.
         */
        Integer loginCode;
        Integer payCode;

        @Override
        public void miLogin(Activity activity, OnLoginProcessListener listener) {
            if (loginCode == null) {
                super.miLogin(activity, listener);
            } else {
                // The account argument is null, so only the code decides what follows.
                listener.finishLoginProcess(loginCode, null);
            }
        }

        @Override
        public void miUniPay(Activity activity, MiBuyInfo miBuyInfo, OnPayProcessListener listener) {
            orders.add(miBuyInfo);
            if (payCode == null) {
                super.miUniPay(activity, miBuyInfo, listener);
            } else {
                listener.finishPayProcess(payCode);
            }
        }
    }

    private final Xiaomi xiaomi = new Xiaomi();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private EgretNativeAndroid game;

    @Before
    public void start() throws Exception {
        // Each test is a new process: the SDK singletons start anew.
        setStatic(JSMasterSDK.class, "masterSDK", null);
        setStatic(ChannelXiaomi.class, "channelXiaomi", null);
        // Installed before the activity is built, so the SDK started in onCreate finds this
        // instance.
        setStatic(MiCommplatform.class, "instance", xiaomi);
        // setup drives create, start and resume, so SDK init and MainActivity.init have run before
        // any test body starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Read from the package-private field; all calls from the game and replies to it go
        // through this engine object.
        game = activity.nativeAndroid;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField sees only fields declared by that class itself, so renaming one of
        // these singletons fails every test in start.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void click(int button) {
        // With no dialog shown this throws NullPointerException. After the click the looper is
        // idled, so callbacks posted by the click run before the asserts.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        // Needs an exact message match under the tag, at any log level.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startInitsSdkThroughChannelThenStartsEngine() {
        // The channel's agreement log plus the initialised engine show that SDK init led to
        // MainActivity.init. The root layout being the first content child shows that
        // setContentView ran.
        assertTrue(logged("MiCommplatform", "onUserAgreed com.quavalin.cs"));
        assertTrue(game.isInitialized());
        assertSame(game.getRootFrameLayout(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void loginSendsUserToGame() throws Exception {
        game.callFromGame("sdkLogin", "");
        // The positive button accepts the channel's login dialog; the reply arrives under
        // onSdkLoginBack.
        click(AlertDialog.BUTTON_POSITIVE);
        JSONObject user = new JSONObject(game.lastSent("onSdkLoginBack"));
        // Without combine mode the fields are the channel's own: userName equals channelUid and
        // token equals sessionId. extra is JSON whose nikename is "mi_" plus the user name.
        assertEquals(user.getString("channelUid"), user.getString("userName"));
        assertEquals(user.getString("sessionId"), user.getString("token"));
        assertEquals("mi_" + user.getString("userName"), new JSONObject(user.getString("extra")).getString("nikename"));
        // Reporter logs before it checks TRACK_URL, so this holds with tracking turned off.
        assertTrue(logged("Reporter", "track SDK_LOGIN_END"));
    }

    @Test
    public void loginCancelShowsMessageAndSendsNothing() {
        game.callFromGame("sdkLogin", "");
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("登陆取消", ShadowToast.getTextOfLatestToast());
        // The cancel shows a toast and sends the game no login reply.
        assertNull(game.lastSent("onSdkLoginBack"));
    }

    @Test
    public void channelFailuresReachPlayerAsMessages() {
        xiaomi.loginCode = -18006;
        game.callFromGame("sdkLogin", "");
        xiaomi.loginCode = -5;
        game.callFromGame("sdkLogin", "");
        // The two failed logins gave a single toast, and its text came from the call with -5, so
        // code -18006 showed none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        // With payCode set, the pay is answered at once with that code instead of running the
        // superclass flow.
        xiaomi.payCode = -18004;
        game.callFromGame("sdkPay", ORDER);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertNull(game.lastSent("onSdkLoginBack"));
    }

    @Test
    public void payReachesXiaomiUnpaidAndRepeatIsRefused() {
        // No payCode is set, so the superclass miUniPay runs; the toast it leaves is checked
        // below.
        game.callFromGame("sdkPay", ORDER);
        assertEquals(1, xiaomi.orders.size());
        MiBuyInfo buyInfo = xiaomi.orders.get(0);
        // orderId, amount and extraData arrive as cpOrderId, amount and cpUserInfo. In the extra
        // bundle, serverName is "3", the order's zoneId, while its zoneName is empty.
        assertEquals("g1", buyInfo.getCpOrderId());
        assertEquals(6, buyInfo.getAmount());
        assertEquals("x", buyInfo.getCpUserInfo());
        Bundle extra = buyInfo.getExtraInfo();
        assertEquals("3", extra.getString("serverName"));
        assertEquals("20", extra.getString("lv"));
        assertEquals("Ann", extra.getString("roleName"));
        assertEquals("生成订单失败", ShadowToast.getTextOfLatestToast());

        // An immediate second pay never reaches miUniPay; the refusal shows only as a log line
        // under sample libMaster.
        game.callFromGame("sdkPay", ORDER);
        assertEquals(1, xiaomi.orders.size());
        assertTrue(logged("sample libMaster", "支付操作频繁"));
    }

    @Test
    public void combineModeExchangesLoginAndOrderWithMaster() throws Exception {
        // The flag is set after setup and still changes login and pay, so it is read when those
        // calls run rather than at start.
        activity.getApplicationInfo().metaData = new Bundle();
        activity.getApplicationInfo().metaData.putBoolean("JSMASTER_COMBINE", true);
        game.callFromGame("sdkLogin", "");
        click(AlertDialog.BUTTON_POSITIVE);
        JSONObject user = new JSONObject(game.lastSent("onSdkLoginBack"));
        // In combine mode userName is "xiaomi_" plus channelUid, and token no longer equals
        // sessionId.
        assertEquals("xiaomi_" + user.getString("channelUid"), user.getString("userName"));
        assertNotEquals(user.getString("sessionId"), user.getString("token"));

        game.callFromGame("sdkPay", ORDER);
        String orderId = xiaomi.orders.get(0).getCpOrderId();
        // The order id now starts with the channel name, and cpUserInfo joins the game's orderId
        // and extraData with "|": g1 and x give "g1|x".
        assertTrue(orderId.startsWith("xiaomi"));
        assertEquals("g1|x", xiaomi.orders.get(0).getCpUserInfo());
    }

    @Test
    public void roleInfoReachesMasterAndGame() throws Exception {
        String role = "{\"action\":\"ENTER_SERVER\",\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"20\","
                + "\"zoneId\":\"3\",\"zoneName\":\"S3\"}";
        game.callFromGame("subUserInfo", role);
        // The master SDK's log line carries the action, role, level and zone from the JSON. The
        // game gets the same object back under noticeSubUserInfo, compared after a JSONObject
        // round trip so spacing cannot differ.
        assertTrue(logged("JSMasterBaseSDK", "submitUserInfo ENTER_SERVER r1 Ann lv 20 zone 3 S3"));
        assertEquals(new JSONObject(role).toString(), game.lastSent("noticeSubUserInfo"));
    }

    @Test
    public void logoutAndSwitchRemoveVideoAndTellGame() {
        ViewGroup root = game.getRootFrameLayout();
        // A child count of 0 afterwards means the video was removed and nothing else was in the
        // root.
        root.addView(new VideoView(activity));
        game.callFromGame("sdkLogout", "");
        assertEquals(0, root.getChildCount());
        // The logout reply to the game is an empty string.
        assertEquals("", game.lastSent("onSdkLogout"));

        root.addView(new VideoView(activity));
        game.callFromGame("sdkSwitchAccount", "");
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void backKeyAsksXiaomiAndExitFinishes() {
        // The negative button of the exit dialog keeps the activity open; the positive one
        // finishes it.
        activity.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openUrlStartsViewAndCopyTextFillsClipboard() {
        game.callFromGame("openUrl", "https://example.com/a");
        // openUrl starts an ACTION_VIEW intent carrying the exact URL given.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/a", intent.getDataString());

        game.callFromGame("copyText", "gift-42");
        // Idles the main looper before reading the clipboard, so any work copyText posts there has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deviceInfoGivesOaidElseAndroidId() throws Exception {
        // ANDROID_ID is set first, so the fallback check further down has a known value, a1b2.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        game.callFromGame("getDeviceInfo", "");
        JSONObject info = new JSONObject(game.lastSent("onDeviceInfo"));
        // After setup the OAID answer has already arrived, so msaId is that non-empty id.
        assertEquals(OaIdUtils.getOAID(), info.getString("msaId"));
        assertFalse(OaIdUtils.getOAID().isEmpty());
        assertEquals("Quavalin", info.getString("appName"));
        assertEquals(323, info.getInt("versionCode"));
        assertFalse(info.getBoolean("hasNotchInScreen"));
        assertTrue(info.has("model") && info.has("brand") && info.has("osVersion") && info.has("isFold"));
        // Robolectric's default screen is a phone's, 320x470, so it is no foldable display.
        assertFalse(info.getBoolean("isFold"));
        assertEquals(35, info.getInt("sdkVersion"));

        // Before the OAID service answers, the msa id is ANDROID_ID.
        DeviceInfo.init(activity);
        game.callFromGame("getDeviceInfo", "");
        assertEquals("a1b2", new JSONObject(game.lastSent("onDeviceInfo")).getString("msaId"));

        // A folder that does not exist yields an empty reply rather than no reply.
        game.callFromGame("getAssetPaths", "no-such-folder");
        assertEquals("", game.lastSent("onAssetPaths"));
    }

    @Test
    public void lifecycleReachesMasterSdk() {
        // setup already logged onCreate, onStart and onResume; pause, stop and destroy add the
        // rest, and the engine logs its own pause.
        controller.pause().stop().destroy();
        for (String event : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"}) {
            assertTrue(event, logged("JSMasterBaseSDK", event));
        }
        assertTrue(logged("EgretNativeAndroid", "pause"));
    }
}
