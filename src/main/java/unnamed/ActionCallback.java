/*
 * Declares a callback with success and failure hooks, each handed a non-null Glide
 * LifecycleListener.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import androidx.annotation.NonNull;

public interface ActionCallback {

    void onSuccess(@NonNull LifecycleListener observer);

    void onFailure(@NonNull LifecycleListener observer);
}
