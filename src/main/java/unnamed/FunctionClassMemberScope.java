/*
 * Supplies the declared functions of a function-type class descriptor. For the plain and suspend
 * function kinds the list holds one invoke descriptor made by the factory, with the boolean
 * marking the suspend case; every other kind takes its list from
 * CollectionsKt__CollectionsKt.ssJ6A() and gets no invoke descriptor. The constructor hands the
 * storage manager and class to the base scope, then checks both for null.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;

import org.jetbrains.annotations.NotNull;

public final class FunctionClassMemberScope extends GivenFunctionsMemberScope {
    @Override 
    @NotNull
    public List<kotlin.reflect.jvm.internal.impl.descriptors.FKavd> hKwVZ() {
        List list;
        FunctionClassKind kind = ((FunctionClassDescriptor) iwB()).getFunctionKind();
        switch (kind) {
            case Function:
                list = CollectionUtils.listOf(FunctionInvokeDescriptor.Factory.create((FunctionClassDescriptor) iwB(), false));
                break;
            case SuspendFunction:
                list = CollectionUtils.listOf(FunctionInvokeDescriptor.Factory.create((FunctionClassDescriptor) iwB(), true));
                break;
            default:
                list = CollectionsKt__CollectionsKt.ssJ6A();
                break;
        }
        return list;
    }

    public FunctionClassMemberScope(@NotNull StorageManager storageManager, @NotNull FunctionClassDescriptor functionClassDescriptor) {
        super(storageManager, functionClassDescriptor);
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(functionClassDescriptor, "containingClass");
    }
}
