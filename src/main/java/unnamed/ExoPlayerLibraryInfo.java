/*
 * Holds the library's version constants and a registry of module names. registerModule appends a
 * name to the comma-separated string only the first time the set accepts it. Both methods
 * synchronize on the class, so the set and the string change together.
 */
package unnamed;

import java.util.HashSet;

public final class ExoPlayerLibraryInfo {

    public static final String VERSION = "2.18.7";

    public static final String VERSION_SLASHY = "ExoPlayerLib/2.18.7";

    public static final int VERSION_INT = 2018007;

    public static final boolean ASSERTIONS_ENABLED = true;

    public static final boolean TRACE_ENABLED = true;

    public static final String TAG = "ExoPlayerLib";

    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String registeredModulesString = "goog.exo.core";

    public static synchronized void registerModule(String module) {
        // Registering goog.exo.ui gives "goog.exo.core, goog.exo.ui"; a second call leaves the
        // string unchanged.
        if (registeredModules.add(module)) {
            registeredModulesString += ", " + module;
        }
    }

    public static synchronized String getRegisteredModules() {
        return registeredModulesString;
    }
}
