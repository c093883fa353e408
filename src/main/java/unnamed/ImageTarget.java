/*
 * Destination for a Glide image load. It answers size queries through SizeReadyCallback, holds the
 * current Request and receives start, ready, failed and cleared events, each with the drawable to
 * show. It also gets lifecycle events because it extends LifecycleListener.
 */
package unnamed;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends LifecycleListener {
    /**
     * Integer.MIN_VALUE cannot be a real dimension, so implementations can report it as a size.
     */
    public static final int UNSPECIFIED_SIZE = Integer.MIN_VALUE;

    void getSize(@NonNull SizeReadyCallback sizeReadyCallback);

    @Nullable
    Request getRequest();

    void onLoadCleared(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadStarted(@Nullable Drawable placeholderDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void removeCallback(@NonNull SizeReadyCallback sizeReadyCallback);

    void setRequest(@Nullable Request request);
}
