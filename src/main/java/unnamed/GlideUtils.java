package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * A class for retrieving, creating, and interacting with a singleton {@link com.bumptech.glide.Glide}
 * instance.
 */
public final class GlideUtils {

    /**
     * These testing helpers pass straight through to Glide's static methods.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        com.bumptech.glide.Glide.tearDown();
    }

    /**
     * Returns the directory where the configured instance of this class will get configured by
     * default to write the cache data.
     *
     * @param context A context.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns the default cache directory, or null when there is none.
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    /**
     * Sets a manually constructed instance as the singleton.
     *
     * @param glide the custom built instance that will be used to set and return the singleton.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(com.bumptech.glide.Glide glide) {
        com.bumptech.glide.Glide.init(glide);
    }

    public static void clearMemory() {
        com.bumptech.glide.Glide.get(com.quaronia.finevideo.AppContext.instance).clearMemory();
    }

    /**
     * Returns the directory where this instance will write cache data.
     *
     * @param context   A context.
     * @param cacheName A unique name for the subdirectory where data should be stored within the cache
     *                  directory for the application.
     */
    @Nullable
    public static File getCacheDirectory(@NonNull Context context, @NonNull String cacheName) {
        // cacheName is a subdirectory inside the app's cache directory.
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Initializes the singleton {@link com.bumptech.glide.Glide} with the given builder.
     *
     * @param context A context.
     * @param builder A builder.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        com.bumptech.glide.Glide.init(context, builder);
    }

    @NonNull
    public static com.bumptech.glide.RequestManager getFragmentRequestManager(@NonNull Fragment fragment) {
        // Every request-manager getter hands back Glide's own RequestManager.
        return com.bumptech.glide.Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static com.bumptech.glide.RequestManager getLegacyFragmentRequestManager(
            @NonNull android.app.Fragment fragment) {
        return com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static com.bumptech.glide.Glide getGlide(@NonNull Context context) {
        // Returns the singleton; the first call with a context may set it up.
        return com.bumptech.glide.Glide.get(context);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static com.bumptech.glide.RequestManager getActivityRequestManager(@NonNull Activity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

    @NonNull
    public static com.bumptech.glide.RequestManager getRequestManager(@NonNull Context context) {
        // Works from a plain Context, with no fragment or activity lifecycle.
        return com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static com.bumptech.glide.RequestManager getSupportFragmentRequestManager(@NonNull FragmentActivity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

    @NonNull
    public static com.bumptech.glide.RequestManager getViewRequestManager(@NonNull View view) {
        return com.bumptech.glide.Glide.with(view);
    }
}
