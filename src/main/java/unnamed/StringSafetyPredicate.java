/*
 * Singleton Predicate whose test casts its argument to String and returns
 * IntentSanitizer.Builder.R45dU's answer for it; and, or and negate combine through
 * PredicateUtils.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringSafetyPredicate implements Predicate {
    public static final StringSafetyPredicate INSTANCE = new StringSafetyPredicate();

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException at the cast.
        return IntentSanitizer.Builder.R45dU((String) obj);
    }
}
