package com.yao.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/*
 * Stand-in for the ad SDK's privacy policy dialog (SdkConfigProvider.showPrivacyDialog): a plain
 * AlertDialog without the SDK's policy text; agree and disagree run the given actions.
 */
public class PrivacyPolicyDialog {
    public final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final Runnable onAgree, final Runnable onDisagree) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onAgree != null) {
                        onAgree.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onDisagree != null) {
                        onDisagree.run();
                    }
                })
                .show();
    }
}
