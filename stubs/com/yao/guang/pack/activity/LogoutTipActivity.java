package com.yao.guang.pack.activity;

import android.app.Activity;

/*
 * Stand-in for the ad SDK's account-cancelled tip page (com.yao.guang, not served). The SDK's
 * account service is not part of this build, so there is never a cancelled account to tell of.
 */
public final class LogoutTipActivity {
    private LogoutTipActivity() {
    }

    public static void start(Activity activity) {
    }
}
