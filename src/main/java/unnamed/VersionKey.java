/*
 * Immutable value key made of two names, a level and a version. It works in hash-based collections
 * because equals and hashCode cover exactly these four fields. The one-argument constructor uses
 * the name for both names, NO_LEVEL for level and DEFAULT_VERSION for version.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;

public final class VersionKey {
    public final String primaryName;
    public final String secondaryName;
    public final int level;
    public final int version;

    public final static int DEFAULT_VERSION = 1;
    public final static int DEFAULT_LEVEL = 1;
    /**
     * Equal to Integer.MIN_VALUE; new VersionKey("a") equals new VersionKey("a", "a", NO_LEVEL,
     * 1).
     */
    public final static int NO_LEVEL = -2147483648;

    public VersionKey(String name) {
        this(name, name, NO_LEVEL, DEFAULT_VERSION);
    }

    public VersionKey(String primaryName, String secondaryName, int level, int version) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.level = level;
        this.version = version;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(primaryName, secondaryName, level, version);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionKey)) {
            return false;
        }
        VersionKey other = (VersionKey) obj;
        // The int fields are compared first, and Objects.equal treats two null names as equal, so
        // null names compare consistently.
        return level == other.level &&
                version == other.version &&
                Objects.equal(primaryName, other.primaryName) &&
                Objects.equal(secondaryName, other.secondaryName);
    }
}
