package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The permissions StoragePermissionManager has asked for in the current request round.
 */
public class PermissionRequestTracker {
    public final Set<String> requested = new HashSet<>();

    public synchronized void track(String permissionName) {
        requested.add(permissionName);
    }

    public synchronized void reset() {
        requested.clear();
    }
}
