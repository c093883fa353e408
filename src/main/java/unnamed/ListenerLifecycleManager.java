/*
 * Tracks lifecycle listeners and fans start, stop and destroy events out to them, remembering the
 * last state so late registrants catch up. The set is backed by a WeakHashMap, so a listener held
 * nowhere else can drop out without being removed.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class ListenerLifecycleManager implements ActionCallback {
    public boolean destroyed;
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean started;

    @Override // unnamed.ActionCallback
    public void onSuccess(@NonNull LifecycleListener lifecycleObserver) {
        // A new listener learns the current state at once: destroyed wins over started, and one
        // added before any start gets onStop.
        this.listeners.add(lifecycleObserver);
        if (this.destroyed) {
            lifecycleObserver.onDestroy();
        } else if (this.started) {
            lifecycleObserver.onStart();
        } else {
            lifecycleObserver.onStop();
        }
    }

    @Override // unnamed.ActionCallback
    public void onFailure(@NonNull LifecycleListener lifecycleObserver) {
        this.listeners.remove(lifecycleObserver);
    }

    public void dispatchDestroy() {
        // The flag changes before the loop, so later onSuccess calls replay destroy; no method
        // clears it again.
        this.destroyed = true;
        Iterator<LifecycleListener> it = Utils2.removeNulls(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    public void dispatchStop() {
        this.started = false;
        Iterator<LifecycleListener> it = Utils2.removeNulls(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }

    public void dispatchStart() {
        this.started = true;
        Iterator<LifecycleListener> it = Utils2.removeNulls(this.listeners).iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }
}
