/*
 * Static helpers that gather device and app facts: app label and version code, an identifier from
 * MsaInfo that falls back to the Android ID, build and OS data, asset listings, clipboard writes,
 * a cached language choice, screen-cutout detection and a foldable check. Shared state lives in
 * two static fields filled by init, which must run before getMsaId. getLanguage,
 * getLanguageByCache and setLanguage all use the "langCode" key in the private "lang" preference
 * file. Cutout detection tries the platform API first, then falls back to manufacturer-specific
 * reflective probes.
 */
package com.quavalin.cs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Static helpers. init must run before getMsaId, because msaInfo stays null until then.
 */
public class DeviceInfo {
    /**
     * Stored by init but read by no method here.
     */
    static ConnectivityManager mConnManager;

    /**
     * Null until init runs; getMsaId dereferences it without a check.
     */
    static MsaInfo msaInfo = null;

    /**
     * Each call creates and initialises a fresh MsaInfo, then caches the connectivity service.
     */
    public static void init(Context context) {
        msaInfo = new MsaInfo();
        msaInfo.init(context);
        mConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Looks up the application's label resource id and resolves it to text; returns null if the
     * package lookup fails.
     */
    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int stringId = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(stringId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            code = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Falls back to the Android ID whenever the MsaInfo value is empty.
     */
    public static String getMsaId(Activity context) {
        String msa = msaInfo.getOAID();
        return msa.isEmpty() ? getAndroidId(context) : msa;

    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Joins the asset entries with commas; for example, entries a and b give "a,b". An empty
     * directory and an IOException both give an empty string.
     */
    public static String getAssetPaths(Context context, String path) {
        String[] subPaths = {};
        try {
            subPaths = context.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return TextUtils.join(",", subPaths);
    }

    public static void copyText(Activity context, final String content) {
        // The copy is posted to the UI thread, so it happens after this method returns; the clip
        // label is "note".
        context.runOnUiThread(() -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("note", content));
        });
    }

    /**
     * Returns the saved code, or an empty string when nothing was saved.
     */
    public static String getLanguageByCache(Activity activity) {
        SharedPreferences languageFile = activity.getSharedPreferences("lang", Context.MODE_PRIVATE);
        String languageCode = languageFile.getString("langCode", "");
        Log.e("language", "获取缓存语言：" + languageCode);
        return languageCode.isEmpty() ? "" : languageCode;
    }


    /**
     * The result is chosen in this order: "" when no codes are configured, the single code when
     * there is one, then a cached code, then the device locale. For example, with codes {en, id},
     * no cache and locale "in", the locale becomes "id", matches the second entry, is cached and
     * returned. A locale of "fr" matches nothing and falls back to "en".
     */
    public static String getLanguage(Activity activity) {
        if (BuildConfig.langCodes.length <= 0) {
            return "";
        }
        if (BuildConfig.langCodes.length == 1) {
            return BuildConfig.langCodes[0];
        }
        String langCode = getLanguageByCache(activity);
        if (!langCode.isEmpty()) {
            return langCode;
        }
        // Set only on this uncached path, before a language is chosen.
        MainActivity.queryLastLogin = true;
        String language = activity.getResources().getConfiguration().locale.getLanguage();
        // Java reports Indonesian with the old code "in", so it is rewritten to match the
        // configured "id".
        if (language.equals("in")) {
            language = "id";
        }

        Log.e("language", "设备语言：" + language);

        for (int i = 0; i < BuildConfig.langCodes.length; i++) {
            if (language.equals(BuildConfig.langCodes[i])) {
                langCode = language;
                break;
            }
        }
        Log.e("language", "2合1包 语言：" + langCode);
        if (langCode.isEmpty()) {
            langCode = BuildConfig.langCodes[0];
        }
        Log.e("language", "获取语言结果：" + langCode);
        setLanguage(langCode, activity);
        return langCode;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void setLanguage(String langCode, Activity activity) {
        Log.e("language", "设置缓存语言：" + langCode);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("lang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("langCode", langCode);
        editor.apply();
    }

    /**
     * Returns a map with "hasNotchInScreen" (Boolean) and "notchHeight" (pixels). On API 28 and
     * above, a non-null display cutout returns early with its top safe inset. Otherwise the code
     * falls through to the manufacturer probes, and the height comes from getNotchHeight, which
     * can be 0 even when a probe reports true.
     */
    public static HashMap<String, Object> hasNotchInScreen(Activity act) {
        HashMap<String, Object> information = new HashMap<>();
        View decorView = act.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (decorView != null) {
                WindowInsets insets = decorView.getRootWindowInsets();
                if (insets != null) {
                    DisplayCutout displayCutout = insets.getDisplayCutout();
                    if (displayCutout != null) {
                        information.put("hasNotchInScreen", true);
                        information.put("notchHeight", displayCutout.getSafeInsetTop());
                        return information;
                    }
                }
            }
        }

        String MANUFACTURER = Build.MANUFACTURER;
        // An empty or unmatched manufacturer reports no notch.
        if (MANUFACTURER.isEmpty()) {
            information.put("hasNotchInScreen", false);
        } else if (MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            information.put("hasNotchInScreen", hasNotchHw(act));
        } else if (MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            information.put("hasNotchInScreen", hasNotchXiaoMi());
        } else if (MANUFACTURER.equalsIgnoreCase("oppo")) {
            information.put("hasNotchInScreen", hasNotchOPPO(act));
        } else if (MANUFACTURER.equalsIgnoreCase("vivo")) {
            information.put("hasNotchInScreen", hasNotchVIVO());
        } else {
            information.put("hasNotchInScreen", false);
        }

        information.put("notchHeight", getNotchHeight(act.getResources()));
        return information;
    }

    /**
     * Reads the "notch_height" dimen from the android package, and returns 0 if that resource
     * does not exist.
     */
    public static int getNotchHeight(Resources resources) {
        int numId = 0;
        int result = 0;
        numId = resources.getIdentifier("notch_height", "dimen", "android");
        if (numId > 0) {
            result = resources.getDimensionPixelSize(numId);
        }
        return result;
    }

    /**
     * 刘海屏全面屏判断－VIVO
     */
    private static boolean hasNotchVIVO() {

        boolean hasNotch = false;

        // Calls a hidden framework method by reflection; any failure, such as a missing class, is
        // printed and gives false.
        try {
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            Object result = get.invoke(FtFeature, 0x00000020);
            hasNotch = result != null && (Boolean) result;
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 刘海屏全面屏判断－OPPO
     */
    private static boolean hasNotchOPPO(Activity activity) {
        // True only if the package manager reports this system feature.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 刘海屏全面屏判断－XIAOMI
     */
    private static boolean hasNotchXiaoMi() {
        boolean hasNotch = false;

        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);
            // Reads an integer system property by reflection with default 0; only the value 1
            // counts as a notch.
            Integer notch = (Integer) get.invoke(SystemProperties, "ro.miui.notch", 0);
            hasNotch = notch != null && notch == 1;
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 刘海屏全面屏判断－华为
     */
    private static boolean hasNotchHw(Activity activity) {
        boolean hasNotch = false;
        // Loads the utility class through the activity's class loader; any exception is silently
        // swallowed and gives false.
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            hasNotch = (boolean) get.invoke(HwNotchSizeUtil);
            return hasNotch;
        } catch (Exception e) {

        }
        return false;

    }

    // 判断是否是折叠屏: an unfolded foldable's panel is near square, a phone's is tall.
    @TargetApi(Build.VERSION_CODES.Q)
    public static boolean isFoldDisplay(Activity activity) {
        // Below API 29 the method always returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display.Mode displayMode = activity.getWindowManager().getDefaultDisplay().getMode();
            // The bounds 0.8 and 1.25 are reciprocals, so the test holds in either orientation.
            // For example, 1080x2340 gives about 0.46, which is not a fold, while 2208x1768 gives
            // about 1.249, which counts as one.
            double wHpRatio = displayMode.getPhysicalWidth() / (double) displayMode.getPhysicalHeight();
            if (wHpRatio > 0.8f && wHpRatio < 1.25f) {
                return true;
            }
        }
        return false;
    }

}
