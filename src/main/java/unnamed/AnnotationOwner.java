/*
 * Returns the first annotation from getAnnotations() whose class id, converted with
 * asSingleFqName, equals the given name, scanning in iteration order; null when nothing matches.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationOwner extends Annotated {


    public static final class AnnotationFinder {

        @Nullable
        public static AnnotationDescriptor2 findAnnotation(@NotNull AnnotationOwner $this$findAnnotation,
                                                           @NotNull FqName fqName) {
            Intrinsics.checkNotNullParameter($this$findAnnotation, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Iterator<AnnotationDescriptor2> it = $this$findAnnotation.getAnnotations().iterator();
            AnnotationDescriptor2 anno;
            while (true) {
                if (!it.hasNext()) {
                    anno = null;
                    break;
                }
                anno = it.next();
                ClassId classId = anno.getClassId();
                // An annotation with no class id yields null here, and since fqName was checked
                // non-null, that annotation can never match and the scan moves on.
                if (Intrinsics.areEqual(classId != null ? classId.asSingleFqName() : null, fqName)) {
                    break;
                }
            }
            return anno;
        }
    }
}
