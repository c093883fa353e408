/*
 * Declares access to a deprecation flag, all annotations, and lookup of one annotation by FqName.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Annotated extends Annotatable {
    boolean isDeprecated();

    @NotNull
    Collection<AnnotationDescriptor2> getAnnotations();

    @Nullable
    AnnotationDescriptor2 findAnnotation(@NotNull FqName fqName);
}
