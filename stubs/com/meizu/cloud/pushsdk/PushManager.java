/* Stand-in for the Meizu push SDK, which no registry serves: only the members the app calls. No push server is reached: registering gives no push id. */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    /**
     * Does nothing; the real SDK reports its result to the receiver.
     */
    public static void register(Context context, String appId, String appKey) {
    }

    /** No registration ever succeeds, so there is no push id. */
    public static String getPushId(Context context) {
        return null;
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
    }

    public static void unSubScribeAlias(Context context, String appId, String appKey, String pushId, String alias) {
    }
}
