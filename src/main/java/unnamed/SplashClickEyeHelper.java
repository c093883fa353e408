/*
 * Shows the CSJ splash ad's small click-eye window after the splash screen. It checks that the
 * shared SplashAdManager holds a valid ad, has the manager build the window view inside the
 * activity's content root, and registers a listener on the ad. On close, that listener hides and
 * detaches the view and releases the manager. The manager is also released when the ad is invalid
 * and when the window is shown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告小视窗
 */
public class SplashClickEyeHelper {

    public final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    public void showSplashClickEye() {
        SplashAdManager splashAdManager = SplashAdManager.getInstance();
        // An invalid ad is released at once, and no view or listener is created.
        if (!splashAdManager.isAdValid()) {
            splashAdManager.release();
            return;
        }
        final View clickEyeViewContainer = createClickEyeView();
        // Null means there was no ad or the manager built no view; no listener is attached in that
        // case.
        if (clickEyeViewContainer == null) {
            return;
        }
        // Passing 0, 0 turns off the activity transition animation.
        activity.overridePendingTransition(0, 0);

        CSJSplashAd ad = splashAdManager.getAd();
        SplashClickEyeListenerImpl splashClickEyeListener = new SplashClickEyeListenerImpl(clickEyeViewContainer, ad);
        if (ad != null) {
            ad.setSplashClickEyeListener(splashClickEyeListener);
        }
    }

    public final View createClickEyeView() {
        SplashAdManager splashAdManager = SplashAdManager.getInstance();
        CSJSplashAd ad = splashAdManager.getAd();
        if (ad == null) {
            return null;
        }
        // onShow draws the click-eye view into the content root and then releases the manager;
        // errors are ignored.
        SplashAdManager.ClickEyeCallback clickEyeCallback = new SplashAdManager.ClickEyeCallback() {
            @Override
            public void onShow() {
                ad.showSplashClickEyeView(activity.findViewById(android.R.id.content));
                splashAdManager.release();
            }

            @Override
            public void onError(int errorReason) {

            }
        };

        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View view = splashAdManager.createView(contentView, clickEyeCallback);
        return view;
    }

    public static class SplashClickEyeListenerImpl implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft references keep the listener from holding the view and ad strongly. Both are
         * cleared after the first close, so a later close only releases the manager.
         */
        public SoftReference<View> viewRef;
        public SoftReference<CSJSplashAd> adRef;

        public SplashClickEyeListenerImpl(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(ad);
        }

        //SplashClickEyeListener start
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {

        }

        @Override
        public void onSplashClickEyeClick() {

        }

        @Override
        public void onSplashClickEyeClose() {
            // Removal is skipped if the view was already collected or a close was already handled.
            if (viewRef != null && viewRef.get() != null) {
                View clickEyeView = viewRef.get();
                clickEyeView.setVisibility(View.GONE);
                DeviceScreenUtils.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }

            SplashAdManager splashAdManager = SplashAdManager.getInstance();
            splashAdManager.release();
        }
        // SplashClickEyeListener end
    }
}
