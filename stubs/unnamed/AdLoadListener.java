package unnamed;

/**
 * Stand-in for the ad SDK's listener of one load (com.yao.guang, not served): what an AdLoaderGroup
 * reports its results to. AdWorker hands it its AdListenerDispatcher.
 */
public interface AdLoadListener extends IAdListener {
}
