package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Defines a range of data located at an {@link Uri}.
 */
public final class RangedUri {

    /**
     * 0 means not yet computed, so a hash that really is 0 is recomputed on every call.
     */
    public int hashCodeCache;

    /**
     * The reference URI whose range this class represents, resolved against a base URI. Empty if
     * none was given.
     */
    public final String referenceUri;
    /**
     * The offset of the data this instance defines.
     */
    public final long start;
    /**
     * The length of the data this instance defines.
     */
    public final long length;

    /**
     * @param referenceUri The {@link Uri} whose range this class represents. May be null if the
     *                     encapsulating container specifies a constant data location for all samples, which
     *                     should then be used.
     * @param start        The offset of the data this instance defines.
     * @param length       The length of the data this instance defines.
     */
    public RangedUri(@Nullable String referenceUri, long start, long length) {
        // Null becomes the empty string, so equals and hashCode never meet a null reference.
        if (referenceUri == null) {
            referenceUri = "";
        }
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }

    /**
     * Returns a uri representing the portion of a given {@code baseUri} defined by this instance.
     *
     * @param baseUri The base URI.
     * @return The corresponding resolved ranged {@link Uri}.
     */
    public String resolveUriString(String baseUri) {
        return UriResolver.resolveToString(baseUri, referenceUri);
    }

    public Uri resolveUri(String baseUri) {
        return UriResolver.resolveToUri(baseUri, referenceUri);
    }

    /**
     * Attempts to merge the provided {@link RangedUri} into this one. For the merge to be successful:
     *
     * <ul>
     *   <li>the merge must be semantically contiguous (i.e. the end of one range must be the start
     *       of the other, otherwise the {@link Uri} defines the span of data different to the union
     *       of the two ranges);
     *   <li>the merge must not overlap or leave unused portions of data between the two ranges
     *   <li>both instances must resolve to the same URI against {@code baseUri}.
     * </ul>
     *
     * @param other    The {@link RangedUri} to attempt to merge.
     * @param baseUri  The base Uri.
     * @return The merged {@link RangedUri}, or null if a merge was not possible.
     */
    @Nullable
    public RangedUri tryMerge(@Nullable RangedUri other, String baseUri) {
        // Both ranges are compared by their URI resolved against the same base, not by their raw
        // references.
        String resolvedUri = resolveUriString(baseUri);
        if (other == null || !resolvedUri.equals(other.resolveUriString(baseUri))) {
            return null;
        }
        long newStart;
        long newLength;
        // Attempt to merge units; a length of -1 means the length is unknown.
        if (length != -1L && start + length == other.start) {
            newStart = start;
            // An unknown length in the later range makes the merged length unknown.
            newLength = other.length == -1L ? -1L : length + other.length;
        } else if (other.length != -1L && other.start + other.length == start) {
            newStart = other.start;
            newLength = length == -1L ? -1L : other.length + length;
        } else {
            // Units can't be merged.
            return null;
        }
        // The merged instance stores the resolved URI as its reference, so it no longer equals a
        // range with the same span but a relative reference.
        return new RangedUri(resolvedUri, newStart, newLength);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RangedUri rangedUri = (RangedUri) other;
        // This compares raw references. Two ranges that resolve to the same URI can still be
        // unequal.
        return start == rangedUri.start
                && length == rangedUri.length
                && referenceUri.equals(rangedUri.referenceUri);
    }

    @Override
    public int hashCode() {
        if (hashCodeCache == 0) {
            int result = 17;
            // The casts keep only the low 32 bits of start and length.
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    @Override
    public String toString() {
        return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
    }
}
