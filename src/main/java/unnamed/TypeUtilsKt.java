/*
 * Attaches an abbreviation type to a type node or reads one back. withAttributes does the
 * wrapping; the other builders only decide which abbreviation, if any, to pass it, and
 * getAbbreviation finds one only on an AbbreviatedType.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeUtilsKt {

    @NotNull
    public static final NodeValue withAttributes(@NotNull NodeValue type, @Nullable KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        // An existing abbreviation wrapper is peeled off first, so passing null returns the bare
        // delegate rather than the wrapper.
        if (type instanceof AbbreviatedType) {
            return withAttributes(((AbbreviatedType) type).getDelegate(), kotlinType);
        }
        // With nothing to attach, or the same type, the node is returned unchanged.
        if (kotlinType == null || Intrinsics.areEqual(kotlinType, type)) {
            return type;
        }
        // Only these two node kinds can take the wrapper; any other kind throws
        // NoWhenBranchMatchedException.
        if (type instanceof ResolvedNode) {
            return new SimpleTypeWithAttributes((ResolvedNode) type, kotlinType);
        }
        if (type instanceof NodeReference) {
            return new FlexibleTypeWithAttributes((NodeReference) type, kotlinType);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Nullable
    public static final KotlinType getAbbreviation(@NotNull KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        AbbreviatedType abbreviatedType = kotlinType instanceof AbbreviatedType ? (AbbreviatedType) kotlinType : null;
        return abbreviatedType == null ? null : abbreviatedType.getAbbreviation();
    }

    @NotNull
    public static final NodeValue withTransformedAbbreviation(@NotNull NodeValue type, @NotNull KotlinType origin, @NotNull Function1<? super KotlinType, ? extends KotlinType> transform) {
        KotlinType kotlinTypeInvoke;
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(transform, "transform");
        // transform runs only when origin carries an abbreviation; otherwise null goes on, which
        // strips any abbreviation from type.
        KotlinType abbreviation = getAbbreviation(origin);
        if (abbreviation == null) {
            kotlinTypeInvoke = null;
        } else {
            kotlinTypeInvoke = transform.invoke(abbreviation);
        }
        return withAttributes(type, kotlinTypeInvoke);
    }

    @NotNull
    public static final KotlinType abbreviatedOrSelf(@NotNull KotlinType kotlinType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        KotlinType abbreviation = getAbbreviation(kotlinType);
        // Falls back to the type itself when it has no abbreviation.
        return abbreviation == null ? kotlinType : abbreviation;
    }

    @NotNull
    public static final NodeValue withAbbreviationOf(@NotNull NodeValue type, @NotNull KotlinType origin) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        return withAttributes(type, getAbbreviation(origin));
    }
}
