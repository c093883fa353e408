/*
 * Holds one FqName for "kotlin.internal.PlatformDependent", built once in the static initializer
 * and returned unchanged by the getter.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;

/**
 * Fully-qualified name of the kotlin.internal.PlatformDependent annotation class.
 */
public final class PlatformDependentIds {

    @NotNull
    public static final FqName getPlatformDependentId() {
        return platformDependentId;
    }


    @NotNull
    public static final FqName platformDependentId;

    static {
        platformDependentId = new FqName("kotlin.internal.PlatformDependent");
    }
}
