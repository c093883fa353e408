/*
 * Single-method predicate plus static combinators that build new predicates by closing over the
 * given ones. allOf and anyOf take two required predicates and any number of extra ones, pass all
 * of them to Checks when built, and evaluate in order with short-circuiting. both, either, not and
 * exclusiveOr combine one or two predicates directly, and nonNull tests for null. fromFallible and
 * errorMatches catch any Throwable from a throwing predicate and return a fixed answer.
 */
package unnamed;

import java.util.Arrays;

/**
 * Tests a value; {@link PredicateCombinators} builds combined predicates.
 */
public interface TestablePredicate<T> {

    class PredicateCombinators {
        public static <T> TestablePredicate<T> allOf(final TestablePredicate<? super T> a, final TestablePredicate<? super T> b, final TestablePredicate<? super T>... c) {
            Checks.requireNonNull(a);
            Checks.requireNonNull(b);
            Checks.requireNonNull(c);
            // These checks run once when the combined predicate is built, before any test call.
            Checks.requireNoNulls(Arrays.asList(c));
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    // Stops at the first false, checking a and b first and then c in array order,
                    // so an empty c gives a && b; for example, a true and b false returns false
                    // without running c.
                    if (!a.test(t) || !b.test(t)) {
                        return false;
                    }
                    TestablePredicate[] others = c;
                    for (TestablePredicate other : others) {
                        if (!other.test(t)) {
                            return false;
                        }
                    }
                    return true;
                }
            };
        }

        public static <T> TestablePredicate<T> anyOf(final TestablePredicate<? super T> a, final TestablePredicate<? super T> b, final TestablePredicate<? super T>... c) {
            Checks.requireNonNull(a);
            Checks.requireNonNull(b);
            Checks.requireNonNull(c);
            Checks.requireNoNulls(Arrays.asList(c));
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    // Stops at the first true: if a or b holds, returns true without running c;
                    // otherwise scans c and returns false when none match, including when c is
                    // empty.
                    if (!a.test(t) && !b.test(t)) {
                        TestablePredicate[] others = c;
                        for (TestablePredicate other : others) {
                            if (other.test(t)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return true;
                }
            };
        }

        public static <T> TestablePredicate<T> both(final TestablePredicate<? super T> a, final TestablePredicate<? super T> b) {
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    // b runs only when a passes.
                    return a.test(t) && b.test(t);
                }
            };
        }

        public static <T> TestablePredicate<T> nonNull() {
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    return t != null;
                }
            };
        }

        public static <T> TestablePredicate<T> not(final TestablePredicate<? super T> test) {
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    return !test.test(t);
                }
            };
        }

        public static <T> TestablePredicate<T> either(final TestablePredicate<? super T> a, final TestablePredicate<? super T> b) {
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    // b runs only when a fails.
                    return a.test(t) || b.test(t);
                }
            };
        }

        public static <T> TestablePredicate<T> errorMatches(final ThrowingPredicate<? super T, Throwable> predicate) {
            // A predicate that throws counts as false.
            return fromFallible(predicate, false);
        }

        public static <T> TestablePredicate<T> exclusiveOr(final TestablePredicate<? super T> a, final TestablePredicate<? super T> b) {
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    // Both predicates always run because XOR needs both results; the result is
                    // true when exactly one holds.
                    return a.test(t) ^ b.test(t);
                }
            };
        }

        /** Wraps a throwing predicate; any throwable yields {@code defaultValue}. */
        public static <T> TestablePredicate<T> fromFallible(final ThrowingPredicate<? super T, Throwable> predicate, final boolean defaultValue) {
            return new TestablePredicate<T>() {
                @Override
                public boolean test(T t) {
                    try {
                        // Any Throwable, including Errors, is caught and replaced by defaultValue,
                        // so the reason for the failure is not passed on.
                        return predicate.test(t);
                    } catch (Throwable unused) {
                        return defaultValue;
                    }
                }
            };
        }
    }

    boolean test(T t);
}
