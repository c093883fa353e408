/*
 * Abstract base for types whose equality is defined by the inner flag, qualified name, containing
 * declaration and parameters. It also has a hash code that is computed once and then cached.
 * Subclasses supply those parts, plus a member scope and substitution with a refiner.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class KotlinType implements Annotated, TypeMarker {

    /**
     * Zero means the hash is not yet computed, so a computed hash that is itself zero is
     * recomputed on every call.
     */
    public int cachedHashCode;

    public KotlinType() {
    }

    /**
     * The marker argument is ignored; this constructor just runs the no-argument one.
     */
    public KotlinType(ConstructorMarker marker) {
        this();
    }

    @NotNull
    public abstract List<TypeProjection> getParameters();

    @NotNull
    public abstract TypeConstructor getContainingDeclaration();

    @NotNull
    public abstract MemberScope getMemberScope();

    @NotNull
    public abstract NodeValue getFqName();

    public abstract boolean isInner();

    @NotNull
    public abstract KotlinType substitute(@NotNull KotlinTypeRefiner kotlinTypeRefiner);

    public final int computeHashCode() {
        // When KotlinTypeUtils.isError is true, the identity hash is used. Otherwise, for example,
        // a declaration hash of 2, a parameters hash of 3 and an inner type give (2*31+3)*31+1 =
        // 2016.
        return KotlinTypeUtils.isError(this)
                ? super.hashCode()
                : (getContainingDeclaration().hashCode() * 31 + getParameters().hashCode()) * 31 + (isInner() ? 1 : 0);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // isInner, getFqName, parameters and containing declaration are compared here.
        return (other instanceof KotlinType)
                && isInner() == ((KotlinType) other).isInner()
                && ObjectEquality.INSTANCE.areEqual(getFqName(), ((KotlinType) other).getFqName())
                && getContainingDeclaration().equals(((KotlinType) other).getContainingDeclaration())
                && getParameters().equals(((KotlinType) other).getParameters());
    }

    @Override
    public final int hashCode() {
        // The name is left out of the hash, but equal objects still hash alike because equals also
        // compares the declaration, parameters and inner flag.
        if (this.cachedHashCode != 0) {
            return this.cachedHashCode;
        }

        this.cachedHashCode = this.computeHashCode();
        return this.cachedHashCode;
    }
}
