package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/*
 * Stand-in for the ad SDK's "revoke privacy consent" dialog (SdkConfigProvider.showRevokeDialog):
 * a plain AlertDialog without the SDK's text; cancel and confirm run the given actions.
 */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .show();
    }
}
