/*
 * Declares no members and exists only to carry the parameters-nonnull default annotation.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ParametersNonNullMarker {}
