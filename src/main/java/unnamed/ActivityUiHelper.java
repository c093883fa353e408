/*
 * Wraps an activity and a WebView in weak references, so the loading dialog, toast and UI-thread
 * helpers do nothing once the activity has been collected. It also gathers RxJava subscriptions in
 * one CompositeDisposable, which clearDisposables empties. showLoading creates one LoadingDialog
 * when needed and reuses it. dismissLoading dismisses it and drops the reference, so the next
 * showLoading builds a fresh dialog.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quaronia.finevideo.ui.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ActivityUiHelper {
    /**
     * clear() disposes every added subscription but leaves the container usable for later
     * additions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public WeakReference<AppCompatActivity> activityRef;
    public LoadingDialog loadingDialog;
    public WeakReference<WebView> webViewRef;

    public ActivityUiHelper(AppCompatActivity activity, WebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
    }

    public void dismissLoading() {
        if (getActivity() != null && !getActivity().isFinishing() && isLoadingShowing()) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoading create a new dialog instead of
            // reshowing this one.
            loadingDialog = null;
        }
    }

    public void showLoading(String showText, boolean canCancel) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // An existing dialog is reused, and its text and cancel flag are updated even while it is
        // already on screen.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setShowText(showText);
        loadingDialog.setCanCancel(canCancel);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showToast(String msg) {
        if (getActivity() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Posting to the UI thread lets this be called from background threads.
        getActivity().runOnUiThread(() -> ToastUtils.showShort(msg));
    }

    public void showToastRes(int resId) {
        // Ids of zero or below are treated as no resource and skipped.
        if (getActivity() == null || resId <= 0) {
            return;
        }
        showToast(getActivity().getString(resId));
    }

    public void runOnUiThread2(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public AppCompatActivity getActivity() {
        // Returns null once the activity is garbage collected, which is why every helper checks it
        // first.
        return this.activityRef.get();
    }

    public void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public final boolean isLoadingShowing() {
        LoadingDialog dialog = this.loadingDialog;
        return dialog != null && dialog.isShowing();
    }

    public WebView getWebView() {
        return this.webViewRef.get();
    }

    public void clearDisposables() {
        disposables.clear();
    }
}
