/*
 * Abstract KotlinType whose getFqName returns the object itself. Subclasses provide setEnabled,
 * setOptions and setPolicy, each yielding a NodeValue, and both constructors end in super(null).
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class NodeValue extends KotlinType {

    public NodeValue() {
        super(null);
    }

    @NotNull
    public abstract NodeValue setEnabled(boolean newValue);

    @NotNull
    public abstract NodeValue setOptions(@NotNull Options newAttribute);

    @NotNull
    public abstract NodeValue setPolicy(@NotNull KotlinTypeRefiner newHints);

    @Override
    @NotNull
    public final NodeValue getFqName() {
        return this;
    }

    public NodeValue(DefaultConstructorMarker marker) {
        this();
    }
}
