/*
 * ValueWrapper holding null whose createResult ignores that value and returns the module
 * built-ins' nullable Nothing type, checking both the module and that result with Intrinsics.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NullableNothingType extends ValueWrapper<Void> {
    public NullableNothingType() {
        super(null);
    }

    @Override
    @NotNull
    public ResolvedNode createResult(@NotNull AdContext2 module) {
        Intrinsics.checkNotNullParameter(module, "module");
        ResolvedNode nothingType = module.getBuiltIns().getNullableNothingType();
        Intrinsics.checkNotNullExpressionValue(nothingType, "module.builtIns.nullableNothingType");
        return nothingType;
    }
}
