/*
 * Declares a Kotlin reflection property descriptor: its backing and delegate fields, getter,
 * setter, type parameters and overridden properties, plus copying and type substitution.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PropertyDescriptor extends CallableMemberDescriptor, Switchable {
    /**
     * May be null, as may the delegate field, getter and setter.
     */
    @Nullable
    FieldDescriptor getBackingField();

    /**
     * Narrows the inherited return type so overridden members are property descriptors too.
     */
    @Override
    @NotNull
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();

    @NotNull
    PropertyDescriptor copy();

    @Nullable
    FieldDescriptor getDelegateField();

    @NotNull
    List<kotlin.reflect.jvm.internal.impl.descriptors.U9J> getTypeParameterList();

    @Nullable
    DescriptorMarker getGetter();

    @Nullable
    PropertySetterDescriptor getSetter();

    PropertyDescriptor substitute(@NotNull TypeSubstitutor typeSubstitutor);
}
