/*
 * Callback interface that receives one non-null ModuleDescriptor through onResult.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback5 {
    void onResult(@NotNull ModuleDescriptor bubbleBuilder);
}
