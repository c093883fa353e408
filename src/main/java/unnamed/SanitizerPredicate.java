/*
 * Stateless predicate, shared via INSTANCE, whose test hands each string key to
 * IntentSanitizer.Builder.hKwVZ and returns that answer unchanged.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * String predicate that delegates to {@link IntentSanitizer.Builder}.
 */
public final class SanitizerPredicate implements Predicate<String> {
    public static final SanitizerPredicate INSTANCE = new SanitizerPredicate();

    @Override
    public boolean test(String key) {
        return IntentSanitizer.Builder.hKwVZ(key);
    }
}
