/*
 * Immutable link in a chain of KotlinType values, each node pointing to its enclosing node, with
 * null marking the outermost one.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeNode {

    @NotNull
    public final KotlinType type;
    @Nullable
    public final TypeNode enclosing;

    public TypeNode(@NotNull KotlinType type, @Nullable TypeNode enclosing) {
        this.type = type;
        this.enclosing = enclosing;
    }

    @Nullable
    public final TypeNode getEnclosing() {
        return this.enclosing;
    }

    @NotNull
    public final KotlinType getType() {
        return this.type;
    }
}
