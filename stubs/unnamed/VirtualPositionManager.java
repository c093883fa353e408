package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's virtual-position hosts: plain, fills no ad. Only one AdWorker (the
 * host) loads a given virtual position at a time; a host keeps its claim after its load until it
 * releases it, and while it holds a claim its ad is not recycled.
 */
public final class VirtualPositionManager {

    private static final VirtualPositionManager INSTANCE = new VirtualPositionManager();

    private final Map<String, AdWorker> hosts = new HashMap<>();

    public static VirtualPositionManager getInstance() {
        return INSTANCE;
    }

    /**
     * True while another live worker is loading this virtual position; otherwise the asking
     * worker becomes its host.
     */
    public synchronized boolean isLoadingByOther(String vAdPosId, AdWorker worker) {
        AdWorker host = hosts.get(vAdPosId);
        if (host != null && host != worker && !host.isDestroyed() && host.isLoading()) {
            return true;
        }
        hosts.put(vAdPosId, worker);
        return false;
    }

    public synchronized void release(AdWorker worker) {
        hosts.values().remove(worker);
    }

    public synchronized boolean canRecycle(AdWorker worker) {
        return !hosts.containsValue(worker);
    }
}
