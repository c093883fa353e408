/*
 * Wraps another Predicate. test hands the wrapped predicate and the value to
 * PredicateSupport.evaluate, while and, negate and or build their composites from this wrapper,
 * not from the wrapped predicate.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class DelegatingPredicate implements Predicate {

    public final Predicate delegate;

    public DelegatingPredicate(Predicate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean test(Object t) {
        return PredicateSupport.evaluate(delegate, t);
    }

    @Override
    public final Predicate and(Predicate other) {
        return PredicateSupport.and(this, other);
    }

    @Override
    public final Predicate negate() {
        return PredicateSupport.negate(this);
    }

    @Override
    public final Predicate or(Predicate other) {
        return PredicateSupport.or(this, other);
    }
}
