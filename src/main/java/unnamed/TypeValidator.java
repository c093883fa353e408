package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class TypeValidator {

    @NotNull
    public static final TypeValidator INSTANCE = new TypeValidator();

    @JvmStatic
    public static final boolean isValidType(@NotNull TypeModel type) {
        NullChecks.checkNotNullParameter(type, "type");
        return TypeChecks.isValidType(type);
    }
}
