/*
 * Lazily created shared InstanceProvider. The nested holder class builds the instance only when
 * the holder is first used.
 */
package unnamed;

public class InstanceProvider extends BaseProvider {

    public InstanceProvider() {
    }

    public static class InstanceHolder {
        public static final InstanceProvider instance = new InstanceProvider();

        public static InstanceProvider getInstance() {
            return instance;
        }
    }

    /**
     * Goes through the holder, so the instance is created on the first call.
     */
    public static InstanceProvider getInstance() {
        return InstanceHolder.getInstance();
    }
}
