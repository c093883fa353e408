/*
 * Describes a class element by combining the base, named and owner descriptor interfaces with
 * accessors for its source, optional companion, definition and visibility.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.awV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassDescriptor2 extends BaseDescriptor, NamedElement, DescriptorOwner {
    @NotNull
    SourceElement getSource();
    @Nullable
    CompanionDescriptor getCompanionObjectDescriptor();

    @NotNull
    awV getDefinition();
    @NotNull
    Visibility getVisibility();
}
