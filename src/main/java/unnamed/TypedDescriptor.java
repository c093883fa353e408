/*
 * A Typed whose type is a Kotlin PrimitiveType, possibly null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.Nullable;

public interface TypedDescriptor extends Typed {
    @Nullable
    PrimitiveType getType();
}
