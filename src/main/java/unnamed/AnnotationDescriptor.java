/*
 * Declares an annotation's type, named arguments, source and optional class name. The static
 * default for the class name looks up an owner and returns that owner's qualified name only when
 * the owner is present and passes the validity check.
 */
package unnamed;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationDescriptor {

    @NotNull
    AnnotationType getType();

    @NotNull
    Map<ArgumentName, ArgumentValue<?>> getAllValueArguments();

    @Nullable
    QualifiedName getAnnotationClass();

    @NotNull
    Ownable getSource();

    final class DefaultImpls {
        @Nullable
        public static QualifiedName getAnnotationClass(@NotNull AnnotationDescriptor annotationDescriptor) {
            NullChecks.checkNotNullParameter(annotationDescriptor, "this");
            ClassInfo owner = DescriptorUtilsKt.rgk(annotationDescriptor);
            if (owner == null) return null;
            // An owner that fails the check is treated as absent, so the method returns null
            // instead of a name.
            if (ClassChecks.isInvalid(owner)) {
                owner = null;
            }
            if (owner == null) return null;
            return DescriptorUtilsKt.R45dU(owner);
        }
    }
}
