/*
 * Merges two annotation sets, building a composite only when both sets have annotations.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import org.jetbrains.annotations.NotNull;

public final class AnnotationsKt {
    @NotNull
    public static final AnnotationSet merge(@NotNull AnnotationSet first, @NotNull AnnotationSet second) {
        NullChecks.checkNotNullParameter(first, "first");
        NullChecks.checkNotNullParameter(second, "second");
        // If first is empty, second is returned as is, even when second is also empty.
        if (first.isEmpty()) {
            return second;
        } else {
            return second.isEmpty() ? first : new CompositeAnnotations(first, second);
        }
    }
}
