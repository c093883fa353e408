/*
 * Abstract base for a type node that renders itself as debug text and declares copies with new
 * annotations or nullability. toString prints each annotation in brackets, then the constructor,
 * then any arguments joined by commas inside angle brackets, then a question mark if the node is
 * marked nullable. For example, one annotation, two arguments and nullable gives "[Ann] Ctor<A,
 * B>?".
 */
package unnamed;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

import org.jetbrains.annotations.NotNull;

public abstract class ResolvedNode extends NodeValue implements SimpleTypeMarker, TypeArgumentListMarker {
    @NotNull
    public abstract ResolvedNode replaceAnnotations(@NotNull Annotations annotations);

    @NotNull
    public abstract ResolvedNode makeNullableAsSpecified(boolean nullable);

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (AnnotationDescriptor annotation : getAnnotations()) {
            StringBuilderExtensions.appendAll(sb, "[", DescriptorRenderer.renderAnnotation$default(DescriptorRenderer.DEBUG_TEXT, annotation, null, 2, null), "] ");
        }
        sb.append(getConstructor());
        if (!getArguments().isEmpty()) {
            CollectionsKt___CollectionsKt.joinTo$default(getArguments(), sb, ", ", "<", ">", 0, null, null, 112, null);
        }
        if (isMarkedNullable()) {
            sb.append("?");
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    public ResolvedNode() {
        super(null);
    }
}
