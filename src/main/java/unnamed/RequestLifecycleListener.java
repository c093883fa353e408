package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class RequestLifecycleListener implements LifecycleListener2 {
    public final LifecycleListener2.Callback listener;
    public final Context appContext;

    public RequestLifecycleListener(@NonNull Context context,
                                    @NonNull LifecycleListener2.Callback listener) {
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public void onStart() {
        this.resumeRequests();
    }

    @Override
    public void onStop() {
        this.pauseRequests();
    }

    @Override
    public void onDestroy() {
    }

    public final void pauseRequests() {
        RequestManagers.getInstance(this.appContext).pauseFor(this.listener);
    }

    public final void resumeRequests() {
        RequestManagers.getInstance(this.appContext).resumeFor(this.listener);
    }
}
