package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException;

import org.jetbrains.annotations.NotNull;

public final class InvalidModuleChecker {
    @NotNull
    public static final CapabilityKey<InvalidModuleListener> INVALID_MODULE_CAPABILITY = new CapabilityKey<>("InvalidModuleNotifier");

    public static final void assertModuleValid(@NotNull ModuleInfo $this$assertModuleValid) {
        NullChecks.checkParameterNotNull($this$assertModuleValid, "<this>");
        InvalidModuleListener notifier = $this$assertModuleValid.getCapability(INVALID_MODULE_CAPABILITY);
        if (notifier == null) {
            throw (new InvalidModuleException("Accessing invalid module descriptor " + $this$assertModuleValid));
        } else {
            notifier.onModuleInvalid($this$assertModuleValid);
        }
    }
}
