package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/*
 * Stand-in for the ad SDK's "privacy policy changed" notice (SdkConfigProvider.applyPolicyResponse):
 * a plain AlertDialog with the message the server sent and one button that closes it.
 */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
