/*
 * Wraps a Visibility and forwards to it. The name comes from the delegate. normalize turns the
 * delegate's normalized Visibility back into a DescriptorVisibility through
 * DescriptorVisibilityUtils.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class DelegatedDescriptor extends DescriptorVisibility {
    @NotNull
    public final Visibility delegate;

    public DelegatedDescriptor(@NotNull Visibility delegate) {
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public String getName() {
        return getDelegate().getName();
    }

    @Override
    @NotNull
    public Visibility getDelegate() {
        return this.delegate;
    }

    @Override
    @NotNull
    public DescriptorVisibility normalize() {
        DescriptorVisibility normalized = DescriptorVisibilityUtils.toDescriptorVisibility(getDelegate().normalize());
        return normalized;
    }
}
