/*
 * A descriptor element whose name is always a non-null ClassName.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NamedDescriptor extends DescriptorElement {
    @NotNull
    ClassName getName();
}
