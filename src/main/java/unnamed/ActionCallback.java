package unnamed;

import androidx.annotation.NonNull;

/**
 * Reports an action's outcome with the observer it concerns; the observer is never null.
 */
public interface ActionCallback {

    void onSuccess(@NonNull LifecycleObserver observer);

    void onFailure(@NonNull LifecycleObserver observer);
}
