/*
 * Decides whether a function of a class is accepted, and provides two stateless singleton filters.
 * NotAnnotatedFilter rejects a function when its annotations match the platform-dependent id.
 * AcceptAllFilter accepts every function. Both check their arguments for null before deciding.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Decides whether a function of a class is accepted.
 */
public interface FunctionFilter {
    boolean accept(
            @NotNull ClassInfo classDescriptor,
            @NotNull kotlin.reflect.jvm.internal.impl.descriptors.R45dU functionDescriptor);

    final class NotAnnotatedFilter implements FunctionFilter {

        public static final NotAnnotatedFilter INSTANCE = new NotAnnotatedFilter();


        @Override
        public boolean accept(@NotNull ClassInfo classDescriptor,
                @NotNull kotlin.reflect.jvm.internal.impl.descriptors.R45dU functionDescriptor) {
            // Both parameters are null-checked at run time even though they carry @NotNull.
            NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
            NullChecks.checkParameterNotNull(functionDescriptor, "functionDescriptor");


            // Z3Pgd is called on the function's annotations with the id from PlatformDependentIds.
            // A true result rejects the function.
            return !functionDescriptor.getAnnotations().Z3Pgd(
                    PlatformDependentIds.getPlatformDependentId()
            );
        }


    }

    final class AcceptAllFilter implements FunctionFilter {

        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();


        @Override
        public boolean accept(@NotNull ClassInfo classDescriptor,
                @NotNull kotlin.reflect.jvm.internal.impl.descriptors.R45dU functionDescriptor) {
            NullChecks.checkParameterNotNull(classDescriptor, "classDescriptor");
            NullChecks.checkParameterNotNull(functionDescriptor, "functionDescriptor");

            return true;
        }


    }
}
