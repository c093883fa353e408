/*
 * Marks an Ownable type whose owner is a non-null Annotatable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface HasOwner extends Ownable {
    @NotNull
    Annotatable getOwner();
}
