/*
 * Gives type constructors value equality keyed on their containing declaration. hashCode hashes
 * the declaration's ClassKindChecks.typeKey when it is resolvable and falls back to the identity
 * hash otherwise. equals rejects cheaply on type, hash and parameter count, then lets the
 * subclass's matchesContainer decide, but only when both declarations are resolvable.
 * isSameDeclaration compares two declarations by name along their parent chains.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractSignature implements TypeConstructor{
    /**
     * Zero until hashCode first runs; if the computed hash is itself 0, it is recomputed on every
     * call with the same result.
     */
    public int cachedHash;
    public AbstractSignature() {}
    @Override
    @NotNull
    public abstract TypeSystem getContainingDeclaration();
    public abstract boolean matchesContainer(@NotNull TypeSystem other);

    @Override
    public boolean equals(@Nullable Object obj) {
        TypeSystem declaration;
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TypeConstructor)) {
            return false;
        } else if (obj.hashCode() != this.hashCode()) {
            return false;
        } else {
            TypeConstructor other = (TypeConstructor) obj;
            if (other.getParameters().size() != this.getParameters().size()) {
                return false;
            } else {
                declaration = this.getContainingDeclaration();
                TypeSystem otherDeclaration = other.getContainingDeclaration();
                // A constructor with no containing declaration is never equal to this one.
                if (otherDeclaration == null) {
                    return false;
                } else if (this.isResolvable(declaration) && this.isResolvable(otherDeclaration)) {
                    return this.matchesContainer(otherDeclaration);
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // 0 means the hash has not been computed yet
        int hash = this.cachedHash;

        if (hash == 0) {
            TypeSystem declaration = this.getContainingDeclaration();

            // Resolvable declarations hash by type key, so separate instances for one declaration
            // share a hash; error or special-kind declarations fall back to identity.
            hash = isResolvable(declaration) ? ClassKindChecks.typeKey(declaration).hashCode() : System.identityHashCode(this);

            this.cachedHash = hash;
        }

        return hash;
    }

    // walks up both parent chains comparing names until a module or package fragment decides
    public final boolean isSameDeclaration(@NotNull TypeSystem declaration, @NotNull TypeSystem other) {
        Intrinsics.checkNotNullParameter(declaration, "first");
        Intrinsics.checkNotNullParameter(other, "second");
        if (!Intrinsics.areEqual(declaration.getName(), other.getName())) {
            return false;
        } else {
            DeclarationDescriptor currentDeclaration = declaration.getParentDescriptor();
            DeclarationDescriptor currentOther = other.getParentDescriptor();

            // The nested loops act as one loop: each pass either returns or steps both chains up
            // one parent after matching names.
            while (true) {
                while (true) {
                    while (true) {
                        while (true) {
                            if (currentDeclaration != null && currentOther != null) {
                                // A context of type AdContext2 ends the walk; the result is only
                                // whether the other side is one too, without comparing names.
                                if (currentDeclaration instanceof AdContext2) {
                                    return currentOther instanceof AdContext2;
                                }

                                if (currentOther instanceof AdContext2) {
                                    return false;
                                }

                                PackageFragment thisFragment;
                                if (currentDeclaration instanceof PackageFragment) {
                                    if (!(currentOther instanceof PackageFragment)) {
                                        return false;
                                    }

                                    thisFragment = (PackageFragment)currentDeclaration;
                                    PackageFragment otherFragment = (PackageFragment)currentOther;

                                    // Package fragments end the walk by comparing fully qualified
                                    // names, e.g. two classes named A under fragments with equal
                                    // FqName match.
                                    return Intrinsics.areEqual(thisFragment.getFqName(), otherFragment.getFqName());
                                } else {
                                    if (currentOther instanceof PackageFragment) {
                                        return false;
                                    }

                                    if (Intrinsics.areEqual(currentDeclaration.getName(), currentOther.getName())) {
                                        currentDeclaration = currentDeclaration.getParentDescriptor();
                                        currentOther = currentOther.getParentDescriptor();
                                        continue;
                                    }

                                    return false;
                                }
                            }

                            // Reached when either chain runs out of parents, so a chain that ends
                            // early still counts as a match.
                            return true;
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the declaration is neither an error nor flagged by
     * ClassKindChecks.isSpecialKind.
     */
    public final boolean isResolvable(TypeSystem declaration) {
        return !ErrorTypes.isError(declaration) && !ClassKindChecks.isSpecialKind(declaration);
    }
}
