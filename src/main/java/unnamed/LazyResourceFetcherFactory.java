/*
 * Chooses the ResourceFetcher for each load. Results from the memory cache, or any resource after
 * the first, get NoTransition.getTransition(); only a first resource from another source gets a
 * LazyResourceFetcher. That fetcher is created when it is first needed and reused for every later
 * call.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * 资源工厂类
 */
public class LazyResourceFetcherFactory<R> implements ResourceFetcherFactory<R> {

    public final LazyResourceFetcher.ResourceFactory factory;
    public LazyResourceFetcher<R> fetcher;

    public LazyResourceFetcherFactory(LazyResourceFetcher.ResourceFactory factory) {
        this.factory = factory;
    }

    @Override
    public ResourceFetcher<R> create(DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE || !isFirstResource
                ? NoTransition.getTransition() : getResourceFetcher();
    }

    /**
     * 获取资源接收器
     */
    private ResourceFetcher<R> getResourceFetcher() {
        if (fetcher == null) {
            fetcher = new LazyResourceFetcher<>(factory);
        }
        return fetcher;
    }
}
