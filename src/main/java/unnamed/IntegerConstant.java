/*
 * Wraps an int in a ParamHolder; getType answers with the int type taken from the given module's
 * built-ins.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class IntegerConstant extends ParamHolder<Integer> {

    public IntegerConstant(int value) {
        super(value);
    }

    @Override
    @NotNull
    public ResolvedNode getType(@NotNull AdContext2 module) {
        Intrinsics.DOCGr(module, "module");
        ResolvedNode intType = module.getBuiltIns().getIntType();
        Intrinsics.vRWq(intType, "module.builtIns.intType");
        return intType;
    }
}
