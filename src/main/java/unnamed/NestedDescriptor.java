/*
 * A Typed node that reports whether it is nested and may return a null parent descriptor.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface NestedDescriptor extends Typed {

    @Nullable
    Typed getParentDescriptor();

    boolean isNested();
}
