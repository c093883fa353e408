/*
 * Loads a class by fully qualified name through the given class loader, returning null instead of
 * throwing when the class is not found.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassLoadersKt {
    @Nullable
    public static final Class<?> loadClassOrNull(@NotNull ClassLoader $this$loadClassOrNull, @NotNull String fqName) {
        Class loadedClass = null;

        try {
            // Passing false loads the class without initializing it, so its static initializers do
            // not run here.
            loadedClass = Class.forName(fqName, false, $this$loadClassOrNull);
        } catch (ClassNotFoundException ignored) {
            // not found: null is returned
        }

        return loadedClass;
    }
}
