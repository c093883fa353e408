/*
 * A declaration node that exposes its own type, the nullable any type and the unit type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeSystem extends DeclarationNode {

    @NotNull
    TypeSystem getThisType();

    @NotNull
    ResolvedNode getNullableAnyType();

    @NotNull
    vz4 getUnitType();
}
