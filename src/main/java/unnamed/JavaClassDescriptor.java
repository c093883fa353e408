/*
 * Gives read access to the structure of a class declared in Java: its place among enclosing, inner
 * and super classes, its modifier flags, and its members and supertype names. The superclass,
 * outer class and origin kind may be null. Every collection is declared non-null, so a class with
 * no members of a kind yields an empty collection.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A descriptor for a class or interface declared in Java source.
 */
public interface JavaClassDescriptor extends SourceNode, ModifierOwner, ParameterizedNode {
    @Nullable
    JavaClassDescriptor getSuperClass();

    @NotNull
    Collection<TaskContainer> getInnerClasses();

    @Nullable
    QualifiedName getOuterClass();

    boolean isAbstractClass();

    boolean isStatic();

    boolean isFinalClass();

    boolean isEnumClass();

    boolean isAnnotationClass();

    boolean isInterfaceLike();

    @NotNull
    Collection<TypeParameterElement> getTypeParameters();

    @NotNull
    Collection<MethodElement> getMethods();

    @NotNull
    Collection<FieldElement> getFields();

    @NotNull
    Collection<NamedNode> getConstructors();

    @NotNull
    Collection<NamedNode> getAllConstructors();

    @NotNull
    Collection<ClassName> getSupertypeNames();

    @Nullable
    LightClassOriginKind getOriginKind();
}
