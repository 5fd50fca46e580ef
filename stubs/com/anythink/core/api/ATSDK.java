/*
 * Stand-in for the TopOn (AnyThink) ad SDK's entry point. No ad network is reached: it keeps the
 * app's settings and logs them, and the reward-video stand-in serves the ads.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        return "stand-in-1.0";
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("package=" + context.getPackageName() + " brand=" + Build.BRAND
                + " model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + " networkLogDebug=" + networkLogDebug);
    }
}
