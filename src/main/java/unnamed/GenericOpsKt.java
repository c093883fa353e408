/*
 * Groups static helpers that ignore all of their arguments. Each method either does nothing or
 * returns a constant, 0 for int results and null for generic ones, so callers get the same value
 * whatever they pass in.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class GenericOpsKt {
    public static void checkIndex(int index) {
    }

    public static int rangeOfLong(int a, long start, long end, Object obj) {
        return 0;
    }

    public static int indexOfLong(int a, long value, Object obj) {
        return 0;
    }

    public static void discardValue(Object obj) {
    }

    public static int compareObjects(int a, Object obj, Object another) {
        return 0;
    }

    public static int zeroInt(int a) {
        return 0;
    }

    public static int hashOf(Object obj) {
        return 0;
    }

    /**
     * The result is null for any T, so callers that unbox or dereference it will get a
     * NullPointerException.
     */
    public static <T> T invokeThreeArgs(int a, Object obj, Object another) {
        return null;
    }

    public static <T> T invokeFourArgs(int a, Object obj, Object another, Object another2, Object another3) {
        return null;
    }

    public static int countFourArgs(int a, Object obj, Object another, Object another2, Object another3) {
        return 0;
    }

    public static <T> T emptyValue(int a) {
        return null;
    }

    public static <T> T getOrNullLong(int a, long j, Object obj) {
        return null;
    }

    public static <T> T getOrNullRange(int a, long j, long another, Object obj) {
        return null;
    }

    /**
     * Returns null rather than casting obj.
     */
    public static <T> T castValue(Object obj) {
        return null;
    }
}
