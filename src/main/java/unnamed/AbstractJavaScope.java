/*
 * Base LazyJavaScope that fills three inherited hooks with fixed results: RiO leaves the result
 * collection untouched, fa82X returns null, and rRa wraps its inputs unchanged in a
 * LazyJavaScope.CJA. Subclasses supply the rest of the scope.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An abstract class which provides empty implementations for some JavaScope methods.
 */
public abstract class AbstractJavaScope extends LazyJavaScope {
    public AbstractJavaScope(@NotNull ResolverContext c) {
        // Java requires the super call to come first, so the check on c runs only after the
        // superclass has received it; the second superclass argument is always null.
        super(c, null);
        Intrinsics.checkNotNullParameter(c, "c");
    }

    // Adds nothing to the result.
    @Override
    public void RiO(@NotNull ClassName name, @NotNull Collection<PropertyDescriptor> result) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(result, "result");
    }

    @Nullable @Override
    public FunctionalInterfaceDescriptor fa82X() {
        return null;
    }

    @NotNull @Override
    public LazyJavaScope.CJA rRa(@NotNull JavaMethod method, @NotNull List<? extends TypeParameter> methodTypeParameters, @NotNull KotlinType returnType, @NotNull List<? extends ClassDescriptorCore> valueParameters) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(methodTypeParameters, "methodTypeParameters");
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(valueParameters, "valueParameters");
        // Return type, value parameters and type parameters pass through as given; the second
        // argument is null and the flag is false.
        return new LazyJavaScope.CJA(returnType, null, valueParameters, methodTypeParameters, false, CollectionsKt__CollectionsKt.ssJ6A());
    }
}
