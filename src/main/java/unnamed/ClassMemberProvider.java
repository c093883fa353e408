/*
 * Interface for looking up a class's member names, its contributed functions by name, its nested
 * classes and its constructors from a ClassInfo, each as a non-null collection.
 * EmptyMemberProvider is a singleton implementation with no fields. Each of its four methods
 * checks its arguments with Intrinsics and then returns the result of the same
 * CollectionsKt__CollectionsKt.ssJ6A() call. Its answers therefore never depend on the class or
 * name passed in.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt__CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface ClassMemberProvider {
    @NotNull
    Collection<ClassName> getMemberNames(@NotNull ClassInfo classDescriptor);

    @NotNull
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.R45dU> getContributedFunctions(@NotNull ClassName name, @NotNull ClassInfo classDescriptor);

    @NotNull
    Collection<NestedClassDescriptor> getNestedClasses(@NotNull ClassInfo classDescriptor);

    @NotNull
    Collection<KotlinType> getConstructors(@NotNull ClassInfo classDescriptor);

    /**
     * Shared through INSTANCE; it needs no setup and keeps no state between calls.
     */
    public static final class EmptyMemberProvider implements ClassMemberProvider {
        @NotNull
        public static final EmptyMemberProvider INSTANCE = new EmptyMemberProvider();

        @Override
        @NotNull
        public Collection<ClassName> getMemberNames(@NotNull ClassInfo classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt__CollectionsKt.ssJ6A();
        }

        @Override
        @NotNull
        public Collection<kotlin.reflect.jvm.internal.impl.descriptors.R45dU> getContributedFunctions(@NotNull ClassName name, @NotNull ClassInfo classDescriptor) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt__CollectionsKt.ssJ6A();
        }

        @Override
        @NotNull
        public Collection<NestedClassDescriptor> getNestedClasses(@NotNull ClassInfo classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt__CollectionsKt.ssJ6A();
        }

        @Override
        @NotNull
        public Collection<KotlinType> getConstructors(@NotNull ClassInfo classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt__CollectionsKt.ssJ6A();
        }
    }
}
