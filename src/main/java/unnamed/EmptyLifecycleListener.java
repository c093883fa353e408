/*
 * Glide connectivity monitor whose start, stop and destroy callbacks all do nothing.
 */
package unnamed;

public class EmptyLifecycleListener implements com.bumptech.glide.manager.ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
