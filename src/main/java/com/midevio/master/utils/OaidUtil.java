/*
 * Finds an OAID helper class by name at run time and calls it through reflection, so this code
 * builds without that class. invokeInitOaid first tries initOAID(Context, callback), passing a
 * dynamic Proxy in place of the helper's callback interface. If that method is absent, it falls
 * back to initOaid(Context) followed by getOAID(), and any failure reports an empty string.
 * Successful values are cached in the static oaid field, which getOaid checks before asking the
 * helper directly.
 */
package com.midevio.master.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class OaidUtil {
    /**
     * Holds null until an init path stores a value; the failure paths pass "" to the callback but
     * leave this field unchanged.
     */
    public static String oaid;
    private static final String TAG = ("OaIdReflect" + "Utils");
    
    // OAID获取事件回调接口
    public interface OaidCallback {
        /**
         * Also called with "" when reflection or the OAID read fails, so an empty value marks
         * failure.
         */
        void onOaidSuccess(String oaid);
    }

    /**
     * 反射调用com.cs.csgamesdk.util.OaIdUtils中的initOAID方法
     * 
     * 优先调用initOAID方法，该方法需要两个参数：context和CSOAIDCallBack回调接口；
     * 找不到时回退到initOaid方法
     *
     * @param context Android Context对象
     * @param callback OAID获取成功后的回调
     * @return 是否成功调用方法
     */
    public static boolean invokeInitOaid(final Context context, final OaidCallback callback) {
        // A ClassNotFoundException from either lookup lands in the outer catch, which reports ""
        // and returns false.
        try {
            // 加载OaIdUtils类
            Class<?> oaidUtilsClass = Class.forName("com.cs.csgamesdk.util.OaIdUtils");
            // 获取回调接口类
            Class<?> callbackInterfaceClass = Class.forName("com.cs.csgamesdk.util.OaIdUtils$CSOAIDCallBack");
            
            // 创建回调接口实例
            Object callbackInstance = java.lang.reflect.Proxy.newProxyInstance(
                callbackInterfaceClass.getClassLoader(),
                new Class<?>[]{callbackInterfaceClass},
                new java.lang.reflect.InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
                        // The proxy receives every method called on the interface, but only
                        // getOAIDSuccess is acted on; all others return null.
                        if (method.getName().equals("getOAIDSuccess")) {
                            // With a null callback the value is not cached either, because the
                            // assignment sits inside this check.
                            if (args != null && args.length > 0 && callback != null) {
                                String oaid = (String) args[0];
                                OaidUtil.oaid = oaid;
                                callback.onOaidSuccess(oaid);
                            }
                        }
                        return null;
                    }
                });
            
            // The inner try lets only a missing initOAID trigger the fallback; other reflection
            // errors go straight to the outer catch.
            try {
                // 尝试获取initOAID方法 (Context, CSOAIDCallBack)
                java.lang.reflect.Method initMethod = oaidUtilsClass.getMethod("initOAID", 
                                                                    Context.class, callbackInterfaceClass);
                // 调用静态方法
                initMethod.invoke(null, context, callbackInstance);
                Log.d(TAG, "成功调用initOAID方法");
                // true means only that the call returned; the value reaches callback only when the
                // helper calls getOAIDSuccess on the proxy.
                return true;
            } catch (NoSuchMethodException e) {
                // 如果没有找到initOAID方法，尝试初始化OAID并获取值
                Log.w(TAG, "未找到initOAID方法，尝试调用initOaid方法");
                
                try {
                    // 尝试调用initOaid方法
                    java.lang.reflect.Method initMethod = oaidUtilsClass.getMethod("initOaid", Context.class);
                    // A null receiver works because initOaid is invoked as a static method.
                    initMethod.invoke(null, context);
                    
                    // 如果有callback，尝试获取OAID并回调
                    if (callback != null) {
                        // Without a callback this path neither reads nor caches the OAID.
                        try {
                            // 尝试获取OAID
                            java.lang.reflect.Method getOaidMethod = oaidUtilsClass.getMethod("getOAID");
                            String oaid = (String) getOaidMethod.invoke(null);
                            OaidUtil.oaid = oaid;
                            callback.onOaidSuccess(oaid);
                        } catch (Exception ex) {
                            // A failed read still reaches the callback with "", and the method
                            // still returns true.
                            Log.e(TAG, "获取OAID失败: " + ex.getMessage());
                            // 即使获取失败也回调
                            callback.onOaidSuccess("");
                        }
                    }
                    
                    Log.d(TAG, "成功调用initOaid方法");
                    return true;
                } catch (NoSuchMethodException ex) {
                    // 如果没有找到initOaid方法，抛出异常
                    Log.w(TAG, "未找到initOaid方法");
                    // The rethrown exception lands in the outer catch, so the caller gets "" and
                    // false.
                    throw ex;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "反射调用initOaid方法失败: " + e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                // 即使失败也回调，返回空字符串
                callback.onOaidSuccess("");
            }
        }
        return false;
    }
    
    /**
     * 获取已初始化的OAID
     *
     * @return OAID字符串
     */
    public static String getOaid() {
        // A non-empty cached value wins; when the cache is null or empty, each call queries the
        // helper again and the result is not stored.
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        
        try {
            // 加载OaIdUtils类
            Class<?> oaidUtilsClass = Class.forName("com.cs.csgamesdk.util.OaIdUtils");
            // 获取getOAID方法
            java.lang.reflect.Method getOaidMethod = oaidUtilsClass.getMethod("getOAID");
            // 调用静态方法
            return  (String) getOaidMethod.invoke(null);
        } catch (Exception e) {
            Log.e(TAG, "反射调用getOAID方法失败: " + e.getMessage());
            e.printStackTrace();
        }
        // Reached after any reflection failure, so callers get an empty string rather than null.
        return "";
    }
}
