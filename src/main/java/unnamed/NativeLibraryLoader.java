/*
 * Loads a list of native libraries at most once and caches whether all of them succeeded.
 * Subclasses supply the step that loads one library. The list may be replaced only before the
 * first load, and both calls are synchronized so concurrent callers share one attempt.
 */
package unnamed;

import com.google.android.exoplayer2.util.Log;

import java.util.Arrays;

public abstract class NativeLibraryLoader {

    public static final String TAG = "LibraryLoader";

    public String[] libraries;
    public boolean loaded;
    public boolean loadAttempted;

    public NativeLibraryLoader(String... libraries) {
        this.libraries = libraries;
    }

    public synchronized boolean load() {
        // Later calls return the first outcome, even a failure; a partial load leaves loaded false
        // with no retry.
        if (loadAttempted) {
            return loaded;
        }
        loadAttempted = true;
        try {
            for (String lib : libraries) {
                loadLibrary(lib);
            }
            loaded = true;
        } catch (UnsatisfiedLinkError exception) {
            Log.w(TAG, "Failed to load " + Arrays.toString(libraries));
        }
        return loaded;
    }

    /**
     * Specify the set of native libraries to load.
     */
    public synchronized void setLibraries(String... libraries) {
        Assertions.checkStateWithMessage(!loadAttempted, "Cannot set libraries after loading");
        this.libraries = libraries;
    }

    /**
     * Called to load a single library; throws {@link UnsatisfiedLinkError} if it is unavailable.
     */
    public abstract void loadLibrary(String name);
}
