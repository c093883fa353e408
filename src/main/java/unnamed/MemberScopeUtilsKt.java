/*
 * Helpers for merging collections and gathering member scopes. plus joins two collections into an
 * insertion-ordered set without duplicates, and filterScopes copies scopes while dropping nulls
 * and the shared empty scope.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemberScopeUtilsKt {
    @Nullable
    public static final <T> Collection<T> plus(@Nullable Collection<? extends T> base,
            @NotNull Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        // An empty addition returns base as it is, even when base is null. A null base returns the
        // given collection itself, not a copy.
        if (!collection.isEmpty()) {
            if (base == null) {
                return (Collection<T>) collection;
            }
            // A LinkedHashSet base is changed in place and returned, so the caller's own reference
            // sees the merge. Any other base is copied first: list [a, b] plus [b, c] gives a new
            // set {a, b, c}.
            if (base instanceof LinkedHashSet) {
                ((LinkedHashSet) base).addAll(collection);
                return (Collection<T>) base;
            }
            LinkedHashSet result = new LinkedHashSet(base);
            result.addAll(collection);
            return result;
        }
        return (Collection<T>) base;
    }

    @NotNull
    public static final ScopeList<MemberScope> filterScopes(@NotNull Iterable<? extends MemberScope> scopes) {
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        ScopeList result = new ScopeList();
        for (Object scope : scopes) {
            // Compares by identity with MemberScope.Empty.INSTANCE, so only that shared empty
            // instance is dropped.
            if (((MemberScope) scope) != null && ((MemberScope) scope) != MemberScope.Empty.INSTANCE) {
                result.add(scope);
            }
        }
        return result;
    }
}
