/*
 * Declares a named, annotated declaration that reports its original and its possibly null parent,
 * and accepts a visitor with extra data.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeclarationDescriptor extends Named, Annotated {
    @NotNull
    public DeclarationDescriptor getOriginal();

    @Nullable
    public abstract DeclarationDescriptor getParentDescriptor();

    public <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
