package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;

public class VolleyQueueFactory {

    /**
     * Directory created under the application's cache dir.
     */
    public static final String CACHE_DIR_NAME = "volley"; //缓存目录为应用缓存目录下的 volley

    /** @deprecated Use {@link #newQueueWithDefaultStack(Context, BaseHttpStack)} to provide further control
     * over the HTTP stack used. */
    @Deprecated
    public static RequestQueue newQueueLegacy(Context context, HurlStack stack) {
        // If a stack was provided, create a new Network directly from it.
        if (stack == null) {
            // A null stack falls through to the default stack path.
            return newQueueWithDefaultStack(context, null);
        } else {
            return newQueue(context, new HttpStackNetwork(stack));
        }
    }

    /**
     * @param stack An {@link BaseHttpStack} to use for the network, or null for default.
     */
    public static RequestQueue newQueueWithDefaultStack(Context context, BaseHttpStack stack) {
        // Null selects DefaultHttpStack.
        if (stack == null) {
            stack = new DefaultHttpStack();
        }

        return newQueue(context, new HttpStackNetwork(stack));
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack   The {@link Network} to use.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newQueue(Context context,  Network stack) {
        // The application context is kept, so the cache supplier does not hold on to a
        // shorter-lived context passed in.
        Context appContext = context.getApplicationContext();

        // 缓存目录在首次使用时才创建
        DiskCache.FileSupplier cacheDirSupplier = new DiskCache.FileSupplier() {

            public File cacheDir = null;


            @Override
            public File get() {
                // The File is resolved on the first get() and reused afterwards; building the File
                // object does not create the directory.
                if (cacheDir == null) {
                    cacheDir = new File(appContext.getCacheDir(), CACHE_DIR_NAME);
                }
                return cacheDir;
            }
        };
        RequestQueue queue = new RequestQueue(new DiskCache(cacheDirSupplier), stack);

        // The queue is returned already started.
        queue.start();

        return queue;
    }


    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newDefaultQueue(Context context) {
        return newQueueWithDefaultStack(context, null);
    }

}
