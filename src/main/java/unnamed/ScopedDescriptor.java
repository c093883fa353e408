/*
 * Extends DeclarationDescriptor with a member scope, the owning module, a fully qualified name, a
 * list of package fragments and an isEmpty check; the annotated getters must not return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface ScopedDescriptor extends DeclarationDescriptor {
    @NotNull
    MemberScope getMemberScope();

    @NotNull
    ModuleDescriptor getModule();

    @NotNull
    FqName getFqName();

    @NotNull
    List<PackageFragmentDescriptor> getFragments();

    boolean isEmpty();
}
