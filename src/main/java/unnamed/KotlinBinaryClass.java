/*
 * Interface for a compiled class that exposes its KotlinClassHeader, its ClassId and a location
 * string, and that replays its annotations through visitor callbacks. visitMethodAnnotations
 * drives a ClassVisitorFactory: visitClass returns a MethodVisitor, and visitField returns a
 * ClassVisitor. Those visitors hand out AnnotationArgumentVisitor instances, which nest further
 * into annotation and ArrayVisitor callbacks. Every visitor level has its own visitEnd, and both
 * visit methods accept optional cached bytes.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KotlinBinaryClass {
    @NotNull
    KotlinClassHeader getClassHeader();

    void visitMethodAnnotations(@NotNull ClassVisitorFactory visitor, @Nullable byte[] cachedContents);

    void visitFieldAnnotations(@NotNull ClassVisitor visitor, @Nullable byte[] cachedContents);

    @NotNull
    ClassId getClassId();

    @NotNull
    String getLocation();

    public interface ClassVisitorFactory {
        @Nullable
        MethodVisitor visitClass(@NotNull Name name, @NotNull String desc);

        @Nullable
        ClassVisitor visitField(@NotNull Name name, @NotNull String desc, @Nullable Object initializer);
    }

    /**
     * Adds per-parameter annotation visits, addressed by parameter index, to the ClassVisitor
     * callbacks.
     */
    public interface MethodVisitor extends ClassVisitor {
        @Nullable
        AnnotationArgumentVisitor visitParameterAnnotation(int index, @NotNull ClassId classId, @NotNull Ownable source);
    }

    public interface ClassVisitor {
        @Nullable
        AnnotationArgumentVisitor visitMethod(@NotNull ClassId classId, @NotNull Ownable source);

        void visitEnd();
    }

    /**
     * Handles one annotation's arguments: literal, enum, nested-annotation and array values, each
     * given by argument name.
     */
    public interface AnnotationArgumentVisitor {
        void visit(@NotNull Name name, @NotNull LiteralValue value);

        void visitEnum(@NotNull Name name, @NotNull ClassId enumClassId, @NotNull Name entryName);

        @Nullable
        AnnotationArgumentVisitor visitAnnotation(@NotNull Name name, @NotNull ClassId classId);

        @Nullable
        ArrayVisitor visitArray(@NotNull Name name);

        void visitValue(@Nullable Name name, @Nullable Object value);

        void visitEnd();
    }

    public interface ArrayVisitor {
        @Nullable
        AnnotationArgumentVisitor visitAnnotation(@NotNull ClassId classId);

        void visitEnum(@NotNull ClassId enumClassId, @NotNull Name entryName);

        void visitValue(@Nullable Object value);

        void visitConstant(@NotNull LiteralValue value);

        void visitEnd();
    }
}
