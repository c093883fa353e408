/*
 * Declares the read side of a type-parameter descriptor: its variance, reified flag, upper bounds,
 * index and whether it is captured from an outer declaration. It also declares the getUnitType and
 * getThisType accessors and a non-null default type.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeParameter extends ClassifierDescriptorWithTypeParameters, TypeParameterMarker {
    @NotNull
    public TypeConstructor getUnitType();

    @NotNull
    public Variance getVariance();

    public boolean isReified();

    @NotNull
    public java.util.List<KotlinType> getUpperBounds();

    public boolean isCapturedFromOuterDeclaration();

    @NotNull
    public TypeParameter getThisType();

    public int getIndex();

    @Override
    @NotNull
    public SimpleType getDefaultType();
}
