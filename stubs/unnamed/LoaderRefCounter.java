package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's reference count of pooled ads: plain, fills no ad. A worker that is
 * handed an ad holds one reference to it (AdLoader.isRefHeld / decreaseRefCount give it back).
 */
public final class LoaderRefCounter {

    private LoaderRefCounter() {
    }

    public static void retain(AdWorker worker, AdLoader loader) {
        if (worker != null && loader != null) {
            loader.refCount++;
        }
    }
}
