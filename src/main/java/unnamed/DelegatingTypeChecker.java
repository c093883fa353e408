/*
 * Implements TypeSystemContext by forwarding every method to the static method of the same name in
 * TypeSystemContext.DefaultImpls. Each call passes this instance as the first, context argument,
 * followed by the caller's arguments in the order received. The class has no instance fields, so
 * each result depends only on the default implementation and the arguments given. Argument and
 * result nullability follow the JetBrains annotations on each signature.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless type system context that forwards every operation to the default implementations.
 */
public final class DelegatingTypeChecker implements TypeSystemContext {
    /**
     * The single shared instance; since nothing is stored per object, callers need no other.
     */
    @NotNull
    public static final DelegatingTypeChecker INSTANCE = new DelegatingTypeChecker();

    @Override
    public boolean isDenotable(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isDenotable(this, typeConstructorMarker);
    }

    @Override
    @NotNull
    public SimpleTypeMarker lowerBoundIfFlexible(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        // Marked @NotNull, unlike asSimpleType below, so callers get a simple type without a null
        // check.
        return TypeSystemContext.DefaultImpls.lowerBoundIfFlexible(this, kotlinTypeMarker);
    }

    @Override
    public boolean isError(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isError(this, kotlinTypeMarker);
    }

    @Override
    @Nullable
    public SimpleTypeMarker asSimpleType(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        // Marked @Nullable; a null result must be handled before it is used as a simple type.
        return TypeSystemContext.DefaultImpls.asSimpleType(this, kotlinTypeMarker);
    }

    @Override
    public boolean isIntegerLiteralTypeConstructor(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isIntegerLiteralTypeConstructor(this, typeConstructorMarker);
    }

    @Override
    @Nullable
    public TypeParameterMarker getTypeParameterClassifier(@NotNull TypeConstructorMarker typeConstructorMarker) {
        // Marked @Nullable, so callers handle a null classifier as a normal outcome.
        return TypeSystemContext.DefaultImpls.getTypeParameterClassifier(this, typeConstructorMarker);
    }

    @Override
    @NotNull
    public TypeVariance getVariance(@NotNull TypeParameterMarker typeParameterMarker) {
        return TypeSystemContext.DefaultImpls.getVariance(this, typeParameterMarker);
    }

    @Override
    @NotNull
    public TypeArgumentMarker projection(@NotNull CapturedTypeConstructorMarker capturedTypeConstructorMarker) {
        // The captured constructor goes to the default implementation unchanged, with this as
        // context.
        return TypeSystemContext.DefaultImpls.projection(this, capturedTypeConstructorMarker);
    }

    @Override
    @NotNull
    public CaptureStatus captureStatus(@NotNull CapturedTypeMarker capturedTypeMarker) {
        return TypeSystemContext.DefaultImpls.captureStatus(this, capturedTypeMarker);
    }

    @Override
    @NotNull
    public TypeConstructorMarker simpleTypeConstructor(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.simpleTypeConstructor(this, simpleTypeMarker);
    }

    @Override
    @NotNull
    public CapturedTypeConstructorMarker capturedTypeConstructor(@NotNull CapturedTypeMarker capturedTypeMarker) {
        return TypeSystemContext.DefaultImpls.capturedTypeConstructor(this, capturedTypeMarker);
    }

    @Override
    public boolean isDynamic(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isDynamic(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public TypeParameterMarker getParameter(@NotNull TypeConstructorMarker typeConstructorMarker, int i) {
        // The index i is passed on with no bounds check in this class; any range rule belongs to
        // the default implementation.
        return TypeSystemContext.DefaultImpls.getParameter(this, typeConstructorMarker, i);
    }

    @Override
    @NotNull
    public TypeArgumentMarker getArgument(@NotNull KotlinTypeMarker kotlinTypeMarker, int i) {
        // As with getParameter, i goes straight through without validation here.
        return TypeSystemContext.DefaultImpls.getArgument(this, kotlinTypeMarker, i);
    }

    @Override
    public boolean areEqualTypeConstructors(@NotNull TypeConstructorMarker typeConstructorMarker, @NotNull TypeConstructorMarker typeConstructorMarker2) {
        // Both constructors are forwarded in the order received, so the default implementation
        // sees the same first and second operand.
        return TypeSystemContext.DefaultImpls.areEqualTypeConstructors(this, typeConstructorMarker, typeConstructorMarker2);
    }

    @NotNull
    public TypeCheckerState newTypeCheckerState(boolean z, boolean z2) {
        // Declared without @Override, so the compiler does not check it against an interface
        // method. Both flags are forwarded in order and are not read here.
        return TypeSystemContext.DefaultImpls.newTypeCheckerState(this, z, z2);
    }

    @Override
    @NotNull
    public KotlinTypeMarker createFlexibleType(@NotNull SimpleTypeMarker simpleTypeMarker, @NotNull SimpleTypeMarker simpleTypeMarker2) {
        // The two simple types keep their order when forwarded; swapping them at a call site
        // changes which one the default implementation sees first.
        return TypeSystemContext.DefaultImpls.createFlexibleType(this, simpleTypeMarker, simpleTypeMarker2);
    }

    @Override
    public boolean isFlexible(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isFlexible(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public KotlinTypeMarker makeDefinitelyNotNullOrNotNull(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        // Always returns a non-null marker per the annotation, even though the result type is the
        // general KotlinTypeMarker.
        return TypeSystemContext.DefaultImpls.makeDefinitelyNotNullOrNotNull(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public KotlinTypeMarker getRepresentativeUpperBound(@NotNull TypeParameterMarker typeParameterMarker) {
        return TypeSystemContext.DefaultImpls.getRepresentativeUpperBound(this, typeParameterMarker);
    }

    @Override
    public boolean isClassTypeConstructor(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isClassTypeConstructor(this, typeConstructorMarker);
    }

    @Override
    public boolean isMarkedNullable(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isMarkedNullable(this, simpleTypeMarker);
    }

    @Override
    @NotNull
    public Collection<KotlinTypeMarker> possibleIntegerTypes(@NotNull SimpleTypeMarker simpleTypeMarker) {
        // The collection comes straight from the default implementation and is returned as is,
        // with no copying in this class.
        return TypeSystemContext.DefaultImpls.possibleIntegerTypes(this, simpleTypeMarker);
    }

    @Override
    public boolean isStubType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isStubType(this, simpleTypeMarker);
    }

    @Override
    @NotNull
    public TypeVariance getArgumentVariance(@NotNull TypeArgumentMarker typeArgumentMarker) {
        return TypeSystemContext.DefaultImpls.getArgumentVariance(this, typeArgumentMarker);
    }

    @Override
    @Nullable
    public KotlinTypeMarker getSubstitutedUnderlyingType(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        // Marked @Nullable; a null return must be handled as a possible outcome.
        return TypeSystemContext.DefaultImpls.getSubstitutedUnderlyingType(this, kotlinTypeMarker);
    }

    @Override
    @Nullable
    public KotlinTypeMarker lowerType(@NotNull CapturedTypeMarker capturedTypeMarker) {
        // Marked @Nullable, so a captured type may yield no lower type.
        return TypeSystemContext.DefaultImpls.lowerType(this, capturedTypeMarker);
    }

    @Override
    public boolean isOldCapturedType(@NotNull CapturedTypeMarker capturedTypeMarker) {
        return TypeSystemContext.DefaultImpls.isOldCapturedType(this, capturedTypeMarker);
    }

    @Override
    @NotNull
    public UnsafeFqName getClassFqNameUnsafe(@NotNull TypeConstructorMarker typeConstructorMarker) {
        // The returned name is passed through as is; this class adds no checks on it.
        return TypeSystemContext.DefaultImpls.getClassFqNameUnsafe(this, typeConstructorMarker);
    }

    @Override
    public boolean isStubTypeForBuilderInference(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isStubTypeForBuilderInference(this, simpleTypeMarker);
    }

    @Override
    public boolean isNullableType(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isNullableType(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public SimpleTypeMarker original(@NotNull DefinitelyNotNullTypeMarker definitelyNotNullTypeMarker) {
        return TypeSystemContext.DefaultImpls.original(this, definitelyNotNullTypeMarker);
    }

    @Override
    @NotNull
    public SimpleTypeMarker lowerBound(@NotNull FlexibleTypeMarker flexibleTypeMarker) {
        return TypeSystemContext.DefaultImpls.lowerBound(this, flexibleTypeMarker);
    }

    @Override
    @NotNull
    public SimpleTypeMarker upperBoundIfFlexible(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.upperBoundIfFlexible(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public KotlinTypeMarker removeAnnotations(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.removeAnnotations(this, kotlinTypeMarker);
    }

    @Override
    public boolean isStarProjection(@NotNull TypeArgumentMarker typeArgumentMarker) {
        return TypeSystemContext.DefaultImpls.isStarProjection(this, typeArgumentMarker);
    }

    @Override
    @NotNull
    public TypeArgumentListMarker asArgumentList(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.asArgumentList(this, simpleTypeMarker);
    }

    @Override
    @NotNull
    public SimpleTypeMarker upperBound(@NotNull FlexibleTypeMarker flexibleTypeMarker) {
        return TypeSystemContext.DefaultImpls.upperBound(this, flexibleTypeMarker);
    }

    @Override
    public boolean isIntersection(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isIntersection(this, typeConstructorMarker);
    }

    @Override
    public boolean isCommonFinalClassConstructor(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isCommonFinalClassConstructor(this, typeConstructorMarker);
    }

    @Override
    @Nullable
    public PrimitiveType getPrimitiveType(@NotNull TypeConstructorMarker typeConstructorMarker) {
        // Marked @Nullable; null is a valid answer for a constructor, not an error.
        return TypeSystemContext.DefaultImpls.getPrimitiveType(this, typeConstructorMarker);
    }

    @Override
    public boolean isSingleClassifierType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isSingleClassifierType(this, simpleTypeMarker);
    }

    @Override
    public boolean isAnyConstructor(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isAnyConstructor(this, typeConstructorMarker);
    }

    @Override
    public boolean isDefinitelyNotNullType(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isDefinitelyNotNullType(this, kotlinTypeMarker);
    }

    @Override
    @Nullable
    public TypeParameterMarker getTypeParameter(@NotNull TypeVariableTypeConstructorMarker typeVariableTypeConstructorMarker) {
        // Marked @Nullable, so a type-variable constructor may map to no parameter.
        return TypeSystemContext.DefaultImpls.getTypeParameter(this, typeVariableTypeConstructorMarker);
    }

    @Override
    public boolean isNothingConstructor(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isNothingConstructor(this, typeConstructorMarker);
    }

    @Override
    @NotNull
    public TypeCheckerState.SupertypesPolicy substitutionSupertypePolicy(@NotNull SimpleTypeMarker simpleTypeMarker) {
        // The policy object comes from the default implementation, and this class keeps no
        // per-type cache of it.
        return TypeSystemContext.DefaultImpls.substitutionSupertypePolicy(this, simpleTypeMarker);
    }

    @Override
    public boolean isPrimitiveType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isPrimitiveType(this, simpleTypeMarker);
    }

    @Override
    @Nullable
    public PrimitiveType getPrimitiveArrayType(@NotNull TypeConstructorMarker typeConstructorMarker) {
        // Marked @Nullable, in the same way as getPrimitiveType.
        return TypeSystemContext.DefaultImpls.getPrimitiveArrayType(this, typeConstructorMarker);
    }

    @Override
    @Nullable
    public DefinitelyNotNullTypeMarker asDefinitelyNotNullType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        // Marked @Nullable; a null result means the caller gets no definitely-not-null view.
        return TypeSystemContext.DefaultImpls.asDefinitelyNotNullType(this, simpleTypeMarker);
    }

    @Override
    @NotNull
    public SimpleTypeMarker withSimpleTypeNullability(@NotNull SimpleTypeMarker simpleTypeMarker, boolean z) {
        // The flag z is forwarded unchanged alongside the simple type.
        return TypeSystemContext.DefaultImpls.withSimpleTypeNullability(this, simpleTypeMarker, z);
    }

    @Override
    public int argumentListSize(@NotNull TypeArgumentListMarker typeArgumentListMarker) {
        return TypeSystemContext.DefaultImpls.argumentListSize(this, typeArgumentListMarker);
    }

    @Override
    public boolean isNothing(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isNothing(this, kotlinTypeMarker);
    }

    @Override
    public boolean isProjectionNotNull(@NotNull CapturedTypeMarker capturedTypeMarker) {
        return TypeSystemContext.DefaultImpls.isProjectionNotNull(this, capturedTypeMarker);
    }

    @Override
    public boolean hasRecursiveBounds(@NotNull TypeParameterMarker typeParameterMarker, @Nullable TypeConstructorMarker typeConstructorMarker) {
        // The second argument is @Nullable, so null is an accepted input and is passed on
        // unchanged.
        return TypeSystemContext.DefaultImpls.hasRecursiveBounds(this, typeParameterMarker, typeConstructorMarker);
    }

    @Override
    public boolean isInlineClass(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isInlineClass(this, typeConstructorMarker);
    }

    @Override
    public boolean isClassType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isClassType(this, simpleTypeMarker);
    }

    @Override
    public int parametersCount(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.parametersCount(this, typeConstructorMarker);
    }

    @Override
    @Nullable
    public List<SimpleTypeMarker> fastCorrespondingSupertypes(@NotNull SimpleTypeMarker simpleTypeMarker, @NotNull TypeConstructorMarker typeConstructorMarker) {
        // Marked @Nullable, so callers must handle a null list as well as an empty one.
        return TypeSystemContext.DefaultImpls.fastCorrespondingSupertypes(this, simpleTypeMarker, typeConstructorMarker);
    }

    @Override
    public boolean hasFlexibleNullability(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.hasFlexibleNullability(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public KotlinTypeMarker intersectTypes(@NotNull List<? extends KotlinTypeMarker> list) {
        // The wildcard lets a list of any KotlinTypeMarker subtype be passed; it is forwarded
        // without copying here.
        return TypeSystemContext.DefaultImpls.intersectTypes(this, list);
    }

    @Override
    public boolean isUninferredParameter(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isUninferredParameter(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public KotlinTypeMarker withNullability(@NotNull KotlinTypeMarker kotlinTypeMarker, boolean z) {
        // The flag z is forwarded unchanged; the result is @NotNull.
        return TypeSystemContext.DefaultImpls.withNullability(this, kotlinTypeMarker, z);
    }

    @Override
    @Nullable
    public SimpleTypeMarker captureFromArguments(@NotNull SimpleTypeMarker simpleTypeMarker, @NotNull CaptureStatus captureStatus) {
        // Marked @Nullable, and the capture status is forwarded along with the simple type.
        return TypeSystemContext.DefaultImpls.captureFromArguments(this, simpleTypeMarker, captureStatus);
    }

    @Override
    public boolean isIntegerLiteralType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        return TypeSystemContext.DefaultImpls.isIntegerLiteralType(this, simpleTypeMarker);
    }

    @Override
    @NotNull
    public Collection<KotlinTypeMarker> supertypes(@NotNull TypeConstructorMarker typeConstructorMarker) {
        // The supertypes collection is returned as received from the default implementation.
        return TypeSystemContext.DefaultImpls.supertypes(this, typeConstructorMarker);
    }

    @Override
    @NotNull
    public TypeConstructorMarker typeConstructor(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.typeConstructor(this, kotlinTypeMarker);
    }

    @Override
    public boolean identicalArguments(@NotNull SimpleTypeMarker simpleTypeMarker, @NotNull SimpleTypeMarker simpleTypeMarker2) {
        // Both simple types are forwarded in the order given.
        return TypeSystemContext.DefaultImpls.identicalArguments(this, simpleTypeMarker, simpleTypeMarker2);
    }

    @Override
    @Nullable
    public CapturedTypeMarker asCapturedType(@NotNull SimpleTypeMarker simpleTypeMarker) {
        // Marked @Nullable; null is a possible result for a simple type.
        return TypeSystemContext.DefaultImpls.asCapturedType(this, simpleTypeMarker);
    }

    @Override
    @Nullable
    public FlexibleTypeMarker asFlexibleType(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        // Marked @Nullable, so a type may yield no flexible view.
        return TypeSystemContext.DefaultImpls.asFlexibleType(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public TypeArgumentMarker asTypeArgument(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.asTypeArgument(this, kotlinTypeMarker);
    }

    @Override
    @Nullable
    public DynamicTypeMarker asDynamicType(@NotNull FlexibleTypeMarker flexibleTypeMarker) {
        // Marked @Nullable, so a flexible type may yield no dynamic view.
        return TypeSystemContext.DefaultImpls.asDynamicType(this, flexibleTypeMarker);
    }

    @Override
    public boolean isUnderKotlinPackage(@NotNull TypeConstructorMarker typeConstructorMarker) {
        return TypeSystemContext.DefaultImpls.isUnderKotlinPackage(this, typeConstructorMarker);
    }

    @Override
    @Nullable
    public TypeArgumentMarker getArgumentOrNull(@NotNull SimpleTypeMarker simpleTypeMarker, int i) {
        // Unlike getArgument, this is marked @Nullable; the index i goes through unchecked in this
        // class.
        return TypeSystemContext.DefaultImpls.getArgumentOrNull(this, simpleTypeMarker, i);
    }

    @Override
    public boolean hasAnnotation(@NotNull KotlinTypeMarker kotlinTypeMarker, @NotNull QualifiedName qualifiedName) {
        // Both the type and the qualified name are forwarded unchanged.
        return TypeSystemContext.DefaultImpls.hasAnnotation(this, kotlinTypeMarker, qualifiedName);
    }

    @Override
    @NotNull
    public TypeArgumentMarker getArgumentAt(@NotNull TypeArgumentListMarker typeArgumentListMarker, int i) {
        // The index i is forwarded without a bounds check in this class.
        return TypeSystemContext.DefaultImpls.getArgumentAt(this, typeArgumentListMarker, i);
    }

    @Override
    public int argumentsCount(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.argumentsCount(this, kotlinTypeMarker);
    }

    @Override
    public boolean isTypeVariableType(@NotNull KotlinTypeMarker kotlinTypeMarker) {
        return TypeSystemContext.DefaultImpls.isTypeVariableType(this, kotlinTypeMarker);
    }

    @Override
    @NotNull
    public KotlinTypeMarker getType(@NotNull TypeArgumentMarker typeArgumentMarker) {
        return TypeSystemContext.DefaultImpls.getType(this, typeArgumentMarker);
    }
}
