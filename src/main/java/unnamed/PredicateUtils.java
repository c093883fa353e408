/*
 * Static helpers that build and evaluate androidx Predicate combinations. The factories wrap
 * operands in IsNullPredicate, EqualsPredicate, NegatedPredicate, AndPredicate or OrPredicate.
 * negate instead relies on the predicate's own negate method. testAnd, testOr and testNegated
 * evaluate the combinations directly with Java's short-circuit operators.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils<T> {

    public static boolean objectsEqual(Object a, Object b) {
        // a must be non-null, since equals is invoked on it directly.
        return a.equals(b);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> isEqual(@SuppressLint("MissingNullability") Object targetRef) {
        // A null target maps to the shared IsNullPredicate. Any other target is matched through
        // EqualsPredicate.
        return null == targetRef
                ? IsNullPredicate.INSTANCE : new EqualsPredicate(targetRef);
    }

    public static boolean isNull(Object obj) {
        return Objects.isNull(obj);
    }

    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> negate(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // The cast only changes the static type parameter of the predicate that negate returns.
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint("MissingNullability")
    public static Predicate not(Predicate predicate) {
        return new NegatedPredicate(predicate);
    }

    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate predicate, @SuppressLint("MissingNullability") Predicate predicate2) {
        // Only the second predicate is checked here; the first is passed on unchanged.
        Objects.requireNonNull(predicate2);
        return new AndPredicate(predicate, predicate2);
    }

    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate predicate, @SuppressLint("MissingNullability") Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new OrPredicate(predicate, predicate2);
    }

    public static boolean testOr(Predicate predicate, Predicate predicate2, Object obj) {
        // predicate2 is evaluated only when predicate returns false.
        return predicate.test(obj) || predicate2.test(obj);
    }

    public static boolean testNegated(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    public static boolean testAnd(Predicate predicate, Predicate predicate2, Object obj) {
        // predicate2 is evaluated only when predicate returns true.
        return predicate.test(obj) && predicate2.test(obj);
    }
}
