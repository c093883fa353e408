package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

/**
 * Adds no members; it only gives PackageFragmentDescriptor this separate type name.
 */
public interface ExtendedRcContract extends PackageFragmentDescriptor {
}
