package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/** Checks that methods' return values are used by default. */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ReturnValueCheckMarker {}
