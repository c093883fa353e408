/*
 * Decides whether one callable may override another only when both are properties with the same
 * name, judging by which sides are Java descriptors. Every other pair returns UNKNOWN, which
 * leaves the outcome to other rules. getContract returns BOTH.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JvmOverridabilityCondition implements ExternalOverridabilityCondition {
    @Override
    @NotNull
    public ExternalOverridabilityCondition.Result isOverridable(@NotNull CallableDescriptor superDescriptor, @NotNull CallableDescriptor subDescriptor, @Nullable ClassInfo subClassDescriptor) {
        Intrinsics.checkNotNullParameter(superDescriptor, "superDescriptor");
        Intrinsics.checkNotNullParameter(subDescriptor, "subDescriptor");
        boolean undecided;
        // A pair where either side is not a property, or where the two property names differ,
        // gives UNKNOWN. Same-named properties that are both Java give OVERRIDABLE.
        if (!(subDescriptor instanceof PropertyDescriptor) || !(superDescriptor instanceof PropertyDescriptor)) {
            undecided = true;

        } else if (!Intrinsics.areEqual(((PropertyDescriptor) subDescriptor).getName(), ((PropertyDescriptor) superDescriptor).getName())) {
            return ExternalOverridabilityCondition.Result.UNKNOWN;
        } else if (JavaDescriptorUtils.isJavaDescriptor((PropertyDescriptor) subDescriptor) && JavaDescriptorUtils.isJavaDescriptor((PropertyDescriptor) superDescriptor)) {
            return ExternalOverridabilityCondition.Result.OVERRIDABLE;
        } else {
            // Here either neither side or exactly one side is Java. Neither gives UNKNOWN, while a
            // Java property paired with a non-Java one, in either order, gives INCOMPATIBLE.
            undecided = !JavaDescriptorUtils.isJavaDescriptor((PropertyDescriptor) subDescriptor) && !JavaDescriptorUtils.isJavaDescriptor((PropertyDescriptor) superDescriptor);

        }
        if (undecided) {
            return ExternalOverridabilityCondition.Result.UNKNOWN;
        }
        return ExternalOverridabilityCondition.Result.INCOMPATIBLE;
    }

    @Override
    @NotNull
    public ExternalOverridabilityCondition.Contract getContract() {
        return ExternalOverridabilityCondition.Contract.BOTH;
    }
}
