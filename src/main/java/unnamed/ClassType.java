/*
 * Holds final references to a classifier descriptor, its type argument projections and an optional
 * enclosing ClassType, so nested types chain outward through outerType.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassType {
    @NotNull
    public final NativeAdData descriptor;
    @NotNull
    public final List<TypeProjection> arguments;
    @Nullable
    public final ClassType outerType;

    public ClassType(@NotNull NativeAdData classifierDescriptor, @NotNull List<? extends TypeProjection> arguments, @Nullable ClassType outerType) {
        // Both required arguments are checked before any field is set; outerType may be null,
        // which ends the chain.
        Intrinsics.DOCGr(classifierDescriptor, "classifierDescriptor");
        Intrinsics.DOCGr(arguments, "arguments");
        this.descriptor = classifierDescriptor;
        // The cast keeps the caller's own list, so later changes to it show through getArguments.
        this.arguments = (List<TypeProjection>) arguments;
        this.outerType = outerType;
    }

    @NotNull
    public final List<TypeProjection> getArguments() {
        return this.arguments;
    }

    @Nullable
    public final ClassType getOuterType() {
        return this.outerType;
    }

    @NotNull
    public final NativeAdData getDescriptor() {
        return this.descriptor;
    }
}
