/*
 * Tests whether a value equals a fixed string; and, or and negate are built by PredicateUtils from
 * this instance.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class StringPredicate implements Predicate {
    public final String expected;

    public StringPredicate(String expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object value) {
        // A non-String value throws ClassCastException, and a null value gives false.
        return expected.equals(((String) value));
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.not(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }
}
