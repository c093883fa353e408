/* Stand-in for the HeyTap/OPPO push SDK (msp), which no registry serves: only the members the app calls. The device is reported as not supporting OPPO push; registering reports an error. */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /** Code handed to onRegister: the push service is not available on this device. */
    public static final int CODE_UNSUPPORTED = -2;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    /**
     * Calls back before returning with CODE_UNSUPPORTED; the real SDK answers later,
     * asynchronously.
     */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_UNSUPPORTED, "", null, null);
        }
    }

    public static void requestNotificationPermission() {
    }
}
