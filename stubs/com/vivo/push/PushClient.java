/* Stand-in for the Vivo push SDK, which no registry serves: only the members the app calls. The device is reported as not supporting Vivo push, and turning push on fails. */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** State handed to listeners: the push service is not available on this device. */
    public static final int STATE_UNSUPPORTED = 101;

    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
    }

    /**
     * Always false here whatever the phone, while the Vivo SDK checks it.
     */
    public boolean isSupport() {
        return false;
    }

    /**
     * Fails at once without registering with the Vivo push service.
     */
    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_UNSUPPORTED);
        }
    }

    /** No registration ever succeeds, so there is no reg id. */
    public String getRegId() {
        return null;
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_UNSUPPORTED);
        }
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_UNSUPPORTED);
        }
    }
}
