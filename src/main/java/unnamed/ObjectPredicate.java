/*
 * Singleton Predicate over any object, whose test delegates to IntentSanitizer.Builder.WBS; the
 * combinator methods pass this instance and the other predicate to PredicateDefaults.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ObjectPredicate implements Predicate<Object> {
    /**
     * Shared instance; the class holds no state.
     */
    public static final ObjectPredicate INSTANCE = new ObjectPredicate();

    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.WBS(obj);
    }

    @Override
    public Predicate<Object> and(Predicate<? super Object> other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate<Object> negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate<Object> or(Predicate<? super Object> other) {
        return PredicateDefaults.or(this, other);
    }
}
