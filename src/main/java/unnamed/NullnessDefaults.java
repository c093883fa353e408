package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/** Annotations that specify default "Nonnull and CheckReturnValue" behavior. */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface NullnessDefaults {}
