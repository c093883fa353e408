/*
 * Supplies an optional ResolvedNode ad; NullAd is a shared, stateless provider whose getAd returns
 * null, for callers that need a provider with no ad.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdProvider {

    @Nullable ResolvedNode getAd();

    /**
     * Implementation that always returns null.
     */
    final class NullAd implements AdProvider {
        @NotNull public static final NullAd INSTANCE = new NullAd();

        @Nullable @Override public ResolvedNode getAd() {
            return null;
        }

    }
}
