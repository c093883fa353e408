package unnamed;

/**
 * No-op listener. Every callback does nothing.
 */
public class EmptyLifecycleListener implements LifecycleListener2 {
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
