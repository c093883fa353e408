package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

/**
 * {@link Predicate} which tests if a component is the same as a given {@link ComponentName}.
 */
public final class ComponentNamePredicate implements Predicate {

    public final ComponentName componentName;

    public ComponentNamePredicate(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateCompat.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateCompat.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateCompat.or(this, predicate);
    }

    @Override
    public final boolean test(Object test) {
        return this.componentName.equals((ComponentName) test);
    }
}
