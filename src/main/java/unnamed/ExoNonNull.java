package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Annotations that specify default "NonNull" behavior.
 * <p>
 * <p>See {@link NonNullApi}.
 */
@NonNullApi
public interface ExoNonNull {
}
