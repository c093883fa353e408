/*
 * Static guard methods that throw when a precondition fails and otherwise return normally, some
 * handing back the checked value so a call can sit inside an assignment. The methods differ in the
 * exception they throw. Argument and empty-string checks throw IllegalArgumentException, and state
 * checks throw IllegalStateException. Null checks throw NullPointerException from checkNotNull and
 * checkNotNullOrThrowNpe, and IllegalStateException from checkNotNullWithMessage and
 * requireNonNullState. The variants that take a message turn any object into text with
 * String.valueOf, and only when they throw.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.checkerframework.dataflow.qual.Pure;

/**
 * A collection of useful precondition check static methods.
 */
public final class Assertions {

    /**
     * Throws {@link IllegalStateException} if {@link Looper#myLooper()} is not the main looper.
     */
    @Pure
    public static void checkMainThread() {
        // Threads without a Looper get null from myLooper(), so they also fail this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The message text is fixed, so callers cannot add their own context to it.
            throw new IllegalStateException("Not in applications main thread");
        }
    }

    /**
     * Throws an {@link IllegalArgumentException} if {@code expression} is false.
     */
    @Pure
    public static void checkArgument(boolean expression) {
        if (!expression) {
            // The exception has no message, so the stack trace is the only clue;
            // checkArgumentWithMessage carries context.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks {@code expression} and throws {@link IllegalArgumentException} if it is false.
     */
    @Pure
    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        // The message passes through String.valueOf, so a null message becomes the text "null".
        // Callers build the message before the check, even when the check passes.
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Throws {@link IllegalStateException} if {@code expression} is false.
     */
    @Pure
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Checks {@code expression} and throws {@link IllegalStateException} if it is false.
     */
    @Pure
    public static void checkStateWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * 检查参数是否为null，为null就抛npe
     */
    @EnsuresNonNull("#1")
    @Pure
    public static <T> T checkNotNullOrThrowNpe(@Nullable T reference, Object errorMessage) {
        // Like checkNotNullWithMessage, but this one throws NullPointerException instead of
        // IllegalStateException.
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        // Returning the checked value lets a caller check and assign in one expression, for
        // example field = checkNotNullOrThrowNpe(arg, "arg").
        return reference;
    }

    /**
     * Throws a {@link NullPointerException} if the {@code reference} is null.
     */
    @EnsuresNonNull("#1")
    @Pure
    public static <T> T checkNotNull(@Nullable T reference) {
        // Throws NullPointerException without a message.
        return Objects.requireNonNull(reference);
    }

    /**
     * Throws an {@link IllegalStateException} if the {@code reference} is null.
     */
    @EnsuresNonNull("#1")
    @Pure
    public static <T> T checkNotNullWithMessage(@Nullable T reference, Object errorMessage) {
        // A null reference here is reported as an IllegalStateException, not a
        // NullPointerException.
        if (reference == null) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Throws an {@link IllegalStateException} if the {@code reference} is null.
     */
    @EnsuresNonNull("#1")
    @Pure
    public static <T> T requireNonNullState(@Nullable T reference) {
        // This is checkNotNullWithMessage without a message: a null reference is reported as an
        // IllegalStateException with no text.
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    /**
     * 检查字符串是否为空，为空则抛错
     */
    @EnsuresNonNull("#1")
    @Pure
    public static String checkNotEmpty(@Nullable String string) {
        // TextUtils.isEmpty is true for both null and "". A whitespace-only string passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        // The string comes back unchanged, with any leading or trailing spaces kept.
        return string;
    }

    /**
     * 检查字符串是否为空，为空则抛错
     */
    @EnsuresNonNull("#1")
    @Pure
    public static String checkNotEmpty(@Nullable String string, Object errorMessage) {
        // This follows the same rule as the one-argument overload, and the message appears only
        // when the check fails.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    /**
     * Throws an {@link IndexOutOfBoundsException} if {@code index} is not in the range [lowerBound,
     * upperBound). Else, returns {@code index}.
     */
    @Pure
    public static int checkIndex(int index, int lowerBound, int upperBound) {
        // The range is half-open. For example, checkIndex(3, 0, 3) throws, and any index throws
        // when lowerBound equals upperBound.
        if (index < lowerBound || index >= upperBound) {
            // The exception carries neither the index nor the bounds. When lowerBound exceeds
            // upperBound, every index lands here.
            throw new IndexOutOfBoundsException();
        }
        // On success the index itself is returned, so checkIndex(2, 0, 3) gives 2.
        return index;
    }
}
