package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.reflect.TypeToken;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock("Use ImmutableTypeToInstanceMap or MutableTypeToInstanceMap")
@Beta
public interface TypeToInstanceMap<B> extends Map<TypeToken<? extends B>, B> {
    @NullableDecl
    <T extends B> T getInstanceByType(TypeToken<T> type);

    @NullableDecl
    <T extends B> T getInstance(Class<T> type);

    @CanIgnoreReturnValue
    @NullableDecl
    <T extends B> T putInstanceByType(TypeToken<T> type, @NullableDecl T instance);

    @CanIgnoreReturnValue
    @NullableDecl
    <T extends B> T putInstance(Class<T> type, @NullableDecl T instance);
}
