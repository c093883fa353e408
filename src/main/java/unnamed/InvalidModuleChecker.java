package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException;

import org.jetbrains.annotations.NotNull;

public final class InvalidModuleChecker {
    @NotNull
    public static final CapabilityKey<InvalidModuleListener> INVALID_MODULE_CAPABILITY = new CapabilityKey<>("InvalidModuleNotifier");

    public static final void moduleInvalidated(@NotNull ModuleInfo $this$moduleInvalidated) {
        NullChecks.checkParameterNotNull($this$moduleInvalidated, "<this>");
        InvalidModuleListener notifier = $this$moduleInvalidated.getCapability(INVALID_MODULE_CAPABILITY);
        if (notifier == null) {
            throw (new InvalidModuleException("Accessing invalid module descriptor " + $this$moduleInvalidated));
        } else {
            notifier.onModuleInvalid($this$moduleInvalidated);
        }
    }
}
