/*
 * Converts between scope strings and Scope objects in both directions. Collections and sets are
 * first turned into arrays and handed to the array versions, so each conversion has one path, and
 * every public method fails on a null argument through Preconditions.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Utils methods for scopes.
 */
@KeepForSdk
public final class ScopeUtils {
    /**
     * Convert a String Collection to scope Set
     */
    @RecentlyNonNull
    @KeepForSdk
    public static Set<Scope> stringCollectionToScopes(@RecentlyNonNull Collection<String> scopeStrings) {
        Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
        // Going through stringArrayToScopes means empty strings in the collection are dropped here
        // too.
        return stringArrayToScopes(scopeStrings.toArray(new String[scopeStrings.size()]));
    }

    /**
     * Convert a scope Set to String array
     */
    @RecentlyNonNull
    @KeepForSdk
    public static String[] scopeSetToStrings(@RecentlyNonNull Set<Scope> scopes) {
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        return scopeArrayToStrings(scopes.toArray(new Scope[scopes.size()]));
    }

    /**
     * Convert a scope array to String array
     */
    @RecentlyNonNull
    @KeepForSdk
    public static String[] scopeArrayToStrings(@RecentlyNonNull Scope[] scopes) {
        Preconditions.checkNotNull(scopes, "scopes can't be null.");
        // Output order follows the input array; for a Set input it is the set's iteration order.
        String[] scopeUris = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            scopeUris[i] = scopes[i].getScopeUri();
        }
        return scopeUris;
    }

    /**
     * Convert a String array to scope Set
     */
    @RecentlyNonNull
    @KeepForSdk
    public static Set<Scope> stringArrayToScopes(@RecentlyNonNull String... scopeStrings) {
        Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
        int count = scopeStrings.length;
        HashSet<Scope> scopes = new HashSet<Scope>(count);
        for (int index = 0; index < count; index++) {
            String scopeString = scopeStrings[index];
            // Null and empty strings are skipped, and the HashSet keeps one of any equal Scopes.
            if (!TextUtils.isEmpty(scopeString)) {
                scopes.add(new Scope(scopeString));
            }
        }
        return scopes;
    }
}
