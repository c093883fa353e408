/*
 * Singleton factory that wraps each element into a JavaSourceElement. createSourceElement casts
 * its Annotatable argument to JavaElement, so any other Annotatable fails with a
 * ClassCastException. The wrapper reports the element as its owner and always returns
 * SourceFile.NO_SOURCE_FILE as its containing file.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class JavaElementSourceFactory implements SourceElementFactory {

    @NotNull
    public static final JavaElementSourceFactory INSTANCE = new JavaElementSourceFactory();

    @Override
    @NotNull
    public HasOwner createSourceElement(@NotNull Annotatable javaElement) {
        // A null argument is rejected here, before the cast.
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");

        return new JavaSourceElement((JavaElement)javaElement);
    }

    public static final class JavaSourceElement implements HasOwner {

        @NotNull
        public final JavaElement javaElement;

        public JavaSourceElement(@NotNull JavaElement javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");

            this.javaElement = javaElement;
        }

        @Override
        @NotNull
        public JavaElement getOwner() {
            return javaElement;
        }

        @Override
        @NotNull
        public SourceFile getContainingFile() {
            SourceFile NO_SOURCE_FILE = SourceFile.NO_SOURCE_FILE;
            // The constant is re-checked for null so the @NotNull return holds.
            Intrinsics.checkNotNullExpressionValue(NO_SOURCE_FILE, "NO_SOURCE_FILE");
            return NO_SOURCE_FILE;
        }

        @Override
        @NotNull
        public String toString() {
            // The string combines the class name with the owner's own toString.
            return JavaSourceElement.class.getName() + ": " + getOwner();
        }
    }
}
