/*
 * Stateless singleton that checks both NodeValue arguments with Intrinsics, then compares them
 * through StrictEqualityChecker using DelegatingTypeChecker.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ObjectEquality {
    @NotNull
    public static final ObjectEquality INSTANCE = new ObjectEquality();

    public final boolean areEqual(@NotNull NodeValue a, @NotNull NodeValue b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return StrictEqualityChecker.INSTANCE.strictEqual(DelegatingTypeChecker.INSTANCE, a, b);
    }

}
