package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt__CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as an annotation set whose name lookup succeeds for the one name stored at construction.
 */
public final class SingleFqNameMatcher implements AnnotationContainer {

   @NotNull
   public final AnnotationName fqName;

   public SingleFqNameMatcher(@NotNull AnnotationName fqNameToMatch) {
      Intrinsics.checkNotNullParameter(fqNameToMatch, "fqNameToMatch");
      this.fqName = fqNameToMatch;
   }

   @Override
   @Nullable
   public MatchedAnnotationDescriptor findAnnotation(@NotNull AnnotationName fqName) {
      Intrinsics.checkNotNullParameter(fqName, "fqName");
      // Equality goes through Intrinsics.areEqual. A match returns the shared
      // MatchedAnnotationDescriptor.INSTANCE, and any other name yields null.
      return Intrinsics.areEqual(fqName, this.fqName) ? MatchedAnnotationDescriptor.INSTANCE : null;
   }

   @Override
   public boolean hasAnnotation(@NotNull AnnotationName fqName) {
      return AnnotationContainer.DefaultImpls.hasAnnotation(this, fqName);
   }

   @Override
   public boolean isEmpty() {
      // Reports non-empty even though the iterator yields no descriptors, so the stored name is
      // visible only through findAnnotation.
      return false;
   }

   @Override
   @NotNull
   public Iterator<AnnotationDescriptor> iterator() {
      return CollectionsKt__CollectionsKt.<AnnotationDescriptor>emptyList().iterator();
   }
}
