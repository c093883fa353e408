/*
 * Wraps a Dialog so that show and dismiss log exceptions instead of throwing them, and inflates a
 * layout on create when one is given. It also manages a second delegate dialog that is created
 * lazily. onStart and onStop keep the stopped flag current, and showDelegate checks that flag
 * before it creates or shows the delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 自定义Dialog，使用本Dialog要比系统自带Dialog的show和dismiss要安全
 */
public class CustomDialog extends Dialog {

    public static final String TAG = "CustomDialog";

    public int layoutResId;
    public Activity activity;
    /**
     * True between onStop and the next onStart, and false before the first start.
     */
    public boolean stopped;
    /**
     * Created on the first showDelegate call that runs while not stopped, then reused;
     * dismissDelegate hides it but keeps the reference.
     */
    public Dialog delegateDialog;
    public View contentView;

    public CustomDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    public void dismissDelegate() {
        if (delegateDialog != null) {
            delegateDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            // Any exception from the platform dismiss is logged and swallowed, so callers never
            // see it.
            AdLog.logException(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero, as the one-argument constructor passes, skips inflation and leaves the content to
        // the caller.
        if (layoutResId > 0) {
            View contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
            this.contentView = contentView;
        }
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    public void showDelegate() {
        // While stopped, the delegate is neither created nor shown.
        if (stopped) {
            return;
        }
        if (delegateDialog == null) {
            delegateDialog = createDelegate();
        }
        // Avoids calling show again on a delegate that is already visible.
        if (!isDelegateShowing()) {
            delegateDialog.show();
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        // Records every view set this way, including the one inflated in onCreate, so
        // getContentView returns the latest.
        contentView = view;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            AdLog.warn(TAG, e.getMessage());
        }
    }

    public Dialog createDelegate() {
        return DialogFactory.createDialog(activity);
    }

    public boolean isDelegateShowing() {
        return delegateDialog != null && delegateDialog.isShowing();
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }
}
