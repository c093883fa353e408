/* Stand-in for the Getui (igexin) push SDK, which no registry serves: only the members the app calls. No push server is reached, so no client id or message ever arrives. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Nothing is started: there is no push service to connect to. */
    public void initialize(Context context) {
    }

    /** No client id was ever issued, so binding fails. */
    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return false;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
