/*
 * Preloads images for list rows just outside the visible window as the user scrolls. Scroll
 * callbacks infer the direction from the first visible position, and preload then covers up to
 * maxPreload positions ahead. Positions already covered by the previous range are skipped using
 * lastStart and lastEnd. Each item at a position gets a size from the size provider and a request
 * builder from the model provider, and its image loads into a target borrowed from a small
 * rotating pool. Reversing direction clears every pooled target first.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Queue;

public class ListPreloader<T> implements AbsListView.OnScrollListener {
    public final GlideRequestManager requestManager;
    public final PreloadModelProvider<T> preloadModelProvider;
    public final SizeProvider<T> preloadDimensionProvider;
    public final PreloadTargetPool preloadTargetPool;
    /**
     * Number of adapter positions preloaded ahead of the visible window; the pool holds one more
     * target than this.
     */
    public final int maxPreload;

    public int lastFirstVisibleItem = -1;
    public int totalItemCount;
    /**
     * lastEnd and lastStart hold the clamped range preloaded by the previous call; both start at
     * 0.
     */
    public int lastEnd;
    public int lastStart;
    public boolean scrollingDown = true;

    public ListPreloader(
            @NonNull GlideRequestManager requestManager,
            @NonNull PreloadModelProvider<T> preloadModelProvider,
            @NonNull SizeProvider<T> preloadDimensionProvider,
            int maxPreload) {
        this.requestManager = requestManager;
        this.preloadModelProvider = preloadModelProvider;
        this.preloadDimensionProvider = preloadDimensionProvider;
        this.maxPreload = maxPreload;
        this.preloadTargetPool = new PreloadTargetPool(maxPreload + 1);
    }

    /**
     * The loop runs once per pooled target, and because obtain rotates the queue, each target is
     * cleared exactly once and its size is reset to 0 by 0.
     */
    public final void cancelAll() {
        for (int i = 0; i < preloadTargetPool.pool.size(); i++) {
            requestManager.clear(preloadTargetPool.obtain(0, 0));
        }
    }

    /**
     * Preloads up to {@code maxPreload} items from {@code position} in the scroll direction,
     * cancelling pending preloads when the direction changes.
     */
    public final void preload(int position, boolean isScrollingDown) {
        if (scrollingDown != isScrollingDown) {
            scrollingDown = isScrollingDown;
            cancelAll();
        }
        // Example: position 20 with maxPreload 5 gives 25 when scrolling down and 15 when
        // scrolling up.
        final int maxPosition =
                isScrollingDown ? position + maxPreload : position - maxPreload;
        preloadRange(position, maxPosition);
    }

    public final void preloadItem(@Nullable final T item, int position, int i) {
        // A null item, a null size or a null request builder each skips this item silently;
        // dimensions[0] is the width and dimensions[1] the height.
        if (item == null) {
            return;
        }

        int[] dimensions =
                preloadDimensionProvider.getPreloadSize(item, position, i);
        if (dimensions == null) {
            return;
        }

        GlideRequestBuilderBase<?> preloadRequestBuilder =
                preloadModelProvider.getPreloadRequestBuilder(item);

        if (preloadRequestBuilder == null) {
            return;
        }

        preloadRequestBuilder
                .into(
                        preloadTargetPool.obtain(dimensions[0], dimensions[1]));
    }

    public final void preloadItems(List<T> items, int position, boolean isScrollingDown) {
        int count = items.size();
        // Items that share one adapter position are visited in list order when scrolling down and
        // in reverse when scrolling up.
        if (isScrollingDown) {
            for (int i = 0; i < count; i++) {
                preloadItem(items.get(i), position, i);
            }
        } else {
            for (int i = count - 1; i >= 0; i--) {
                preloadItem(items.get(i), position, i);
            }
        }
    }

    public final void preloadRange(int from, int to) {
        int start, end;
        // Determine the start and end of the range we want to preload, and bound it by what's valid
        // (within the bounds of the list).
        if (from < to) {
            // Scrolling down starts no earlier than the previous range's end, and scrolling up
            // ends no later than its start, so positions just preloaded are not requested again.
            start = Math.max(lastEnd, from);
            end = to;
        } else {
            start = to;
            end = Math.min(lastStart, from);
        }

        // Clamps the range to [0, totalItemCount]. Example: from 10, to 15, lastEnd 12 and 14
        // items give start 12 and end 14, so positions 12 and 13 load.
        end = Math.min(totalItemCount, end);
        start = Math.min(totalItemCount, Math.max(0, start));

        // Starting at from and ending at to, trigger preloads.
        if (from < to) {
            for (int i = start; i < end; i++) {
                preloadItems(preloadModelProvider.getPreloadItems(i), i, true);
            }
        } else {
            // Scrolling up walks from end - 1 down to start so the nearest positions go first; for
            // example, from 5, to 0 and lastStart 3 load 2, then 1, then 0.
            for (int i = end - 1; i >= start; i--) {
                preloadItems(preloadModelProvider.getPreloadItems(i), i, false);
            }
        }

        lastStart = start;
        lastEnd = end;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalCount) {
        // Refreshed on every callback because preloadRange clamps against it.
        totalItemCount = totalCount;
        if (firstVisibleItem > lastFirstVisibleItem) {
            // Only trigger a pre-load when we're starting to see an item we haven't seen before.
            preload(firstVisibleItem + visibleItemCount, true /*isScrollingDown*/);
        } else if (firstVisibleItem < lastFirstVisibleItem) {
            // Only trigger a pre-load when we're starting to see an item we haven't seen before.
            preload(firstVisibleItem, false /*isScrollingDown*/);
        }

        // Because this starts at -1, the first callback with position 0 counts as scrolling down;
        // an unchanged first position triggers nothing.
        lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Do nothing.
    }

    /**
     * Supplies the items found at one adapter position and a request builder for each item; a null
     * builder skips that item.
     */
    public interface PreloadModelProvider<U> {
        @NonNull
        List<U> getPreloadItems(int position);

        @Nullable
        GlideRequestBuilderBase<?> getPreloadRequestBuilder(@NonNull U item);
    }

    /**
     * Returns {width, height} for one item, or null to skip it.
     */
    public interface SizeProvider<T> {
        @Nullable
        int[] getPreloadSize(@NonNull T item, int adapterPosition, int itemPosition);
    }

    /**
     * Target with no view: it reports its stored width and height as the load size, ignores every
     * lifecycle and result callback, and only keeps the request handed to setRequest.
     */
    public static final class PreloadTarget implements ImageTarget<Object> {
        public int height;
        public int width;

        @Nullable
        public ImageRequest request;

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
            // empty
        }

        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            cb.onSizeReady(width, height);
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
            // empty
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // empty
        }

        @Override
        public void onDestroy() {
            // empty
        }

        @Override
        public void onStart() {
            // empty
        }

        @Override
        public void onStop() {
            // empty
        }

        @Override
        public void onResourceReady(
                @NonNull Object resource, @Nullable ImageTransition<? super Object> transition) {
            // empty
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
            // empty
        }

        @Override
        @Nullable
        public ImageRequest getRequest() {
            return request;
        }

        @Override
        public void setRequest(@Nullable ImageRequest request) {
            this.request = request;
        }
    }

    public static final class PreloadTargetPool {
        public final Queue<PreloadTarget> pool;

        public PreloadTargetPool(int queueSize) {
            pool = Utils2.newQueue(queueSize);
            for (int i = 0; i < queueSize; i++) {
                pool.offer(new PreloadTarget());
            }
        }

        /**
         * Takes the head target and puts it straight back at the tail, so targets are reused
         * round-robin: with maxPreload 2, the fourth call returns the same target as the first,
         * with a new size.
         */
        public PreloadTarget obtain(int width, int height) {
            PreloadTarget result = pool.poll();
            pool.offer(result);
            result.width = width;
            result.height = height;
            return result;
        }
    }
}
