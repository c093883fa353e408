/*
 * Decides whether a class counts as excluded. Only classes that pass ClassKindChecks.matches are
 * considered, and the parent of the key derived from the class must then appear in the config's
 * excluded id set.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class ExcludedClassesKt {
    public static final boolean isExcludedClass(@NotNull ExclusionConfig x, @NotNull ClassInfo classInfo) {
        Intrinsics.checkNotNullParameter(x, "<this>");
        Intrinsics.checkNotNullParameter(classInfo, "classDescriptor");
        if (ClassKindChecks.matches(classInfo)) {
            Set set = x.getExcludedIds();
            ClassKey key = DescriptorUtilsKt.awV(classInfo);
            // A null key checks the set for null instead of throwing.
            if (CollectionsKt___CollectionsKt.contains(set, key == null ? null : key.getParent())) {
                return true;
            }
        }
        return false;
    }
}
