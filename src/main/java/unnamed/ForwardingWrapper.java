/*
 * A DelegatingNode around a ResolvedNode that reports itself enabled unconditionally; withDelegate
 * builds a new wrapper instead of changing this one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ForwardingWrapper extends DelegatingNode {
    public ForwardingWrapper(@NotNull ResolvedNode delegate) {
        super(delegate);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    @NotNull
    public ForwardingWrapper withDelegate(@NotNull ResolvedNode delegate) {
        return new ForwardingWrapper(delegate);
    }
}
