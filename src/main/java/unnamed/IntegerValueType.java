/*
 * Implements TypeConstructor around a long value and a list of types. It reports no declaration
 * descriptor, is never inner, returns the types list as its supertypes, and stays the same object
 * under refine.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntegerValueType implements TypeConstructor {
    @NotNull
    public AdContext2 builtIns;

    @Override
    @NotNull
    public kotlin.reflect.jvm.internal.impl.builtins.Y7Bw getBuiltIns() {
        // builtIns has to be assigned before this is called, since the call goes straight through
        // it.
        return builtIns.getBuiltIns();
    }

    @Override
    @Nullable
    public Void getDeclarationDescriptor() {
        return null;
    }

    @Override
    @NotNull
    public Collection<KotlinType> getSupertypes() {
        return types;
    }

    @Override
    public boolean isInner() {
        return false;
    }

    @Override
    @NotNull
    public TypeConstructor refine(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
        // The refiner is passed with its parameter name to Intrinsics.DOCGr and is otherwise
        // ignored.
        Intrinsics.DOCGr(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    @NotNull
    public List<TypeParameter> getParameters() {
        return CollectionsKt__CollectionsKt.ssJ6A();
    }

    @NotNull
    public ArrayList<KotlinType> types;
    public long value;

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntegerValueType(");
        // A value of 42 prints IntegerValueType(42).
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
