/*
 * Lookup interface for class descriptors, package metadata and a package's known class names, each
 * of which may return null. Request2 is the immutable value passed to findClass. It holds a
 * required ClassId plus optional class-file bytes found earlier and an optional outer class. Its
 * equals, hashCode and toString are built from all three fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinClassFinder {
  @Nullable
  JavaClassDescriptor findClass(@NotNull KotlinClassFinder.Request2 request);

  @Nullable
  PackageMetadata findPackageMetadata(@NotNull FqName fqName);

  @Nullable
  Set<String> findKnownClassNames(@NotNull FqName packageFqName);

  public static final class Request2 {
    @NotNull
    public final ClassId classId;
    @Nullable
    public final byte[] previouslyFoundClassFileContent;
    @Nullable
    public final JavaClassDescriptor outerClass;

    @NotNull
    public final ClassId getClassId() {
      return this.classId;
    }

    public Request2(@NotNull ClassId classId, @Nullable byte[] previouslyFoundClassFileContent, @Nullable JavaClassDescriptor outerClass) {
      Intrinsics.checkNotNullParameter(classId, "classId");
      this.classId = classId;
      this.previouslyFoundClassFileContent = previouslyFoundClassFileContent;
      this.outerClass = outerClass;
    }

    // bits 2 and 4 of the mask select the default (null) for the optional arguments
    public Request2(ClassId classId, byte[] previouslyFoundClassFileContent, JavaClassDescriptor outerClass, int mask, DefaultConstructorMarker marker) {
      this(classId, (mask & 2) != 0 ? null : previouslyFoundClassFileContent, (mask & 4) != 0 ? null : outerClass);
    }

    @Override
    public boolean equals(@Nullable Object other) {
      // The same object skips the field checks and counts as equal at once.
      if (this != other) {
        if (!(other instanceof Request2)) {
          return false;
        }

        Request2 request = (Request2)other;
        if (!Intrinsics.areEqual(this.classId, request.classId)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.previouslyFoundClassFileContent, request.previouslyFoundClassFileContent)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.outerClass, request.outerClass)) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Combines the three hashes with the usual 31 multiplier, and a null field adds 0. With a
      // classId hash of h and both optional fields null, the result is h * 31 * 31 = 961h.
      int result = this.classId.hashCode();
      byte[] content = this.previouslyFoundClassFileContent;
      if (content != null) {
        result = result * 31 + Arrays.hashCode(content);

      } else {
        result *= 31;
      }

      JavaClassDescriptor outer = this.outerClass;
      result = result * 31 + (outer != null ? outer.hashCode() : 0);
      return result;
    }

    @Override
    @NotNull
    public String toString() {
      // Arrays.toString prints the bytes one by one, or "null" when no content was given.
      return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.previouslyFoundClassFileContent) + ", outerClass=" + this.outerClass + ")";
    }
  }
}
