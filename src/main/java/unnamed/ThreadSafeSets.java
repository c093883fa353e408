/*
 * Two global sets, one of strings and one of integers. Each set is locked on its own instance, so
 * an add and a contains on the same set never overlap. There is no way to remove entries.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ThreadSafeSets {
    public static final Set<String> stringSet = new HashSet<>();
    public static final Set<Integer> intSet = new HashSet<>();

    public static void addString(String str) {
        synchronized (stringSet) {
            stringSet.add(str);
        }
    }

    public static void addInt(int n) {
        synchronized (intSet) {
            intSet.add(n);
        }
    }

    public static boolean containsString(String str) {
        synchronized (stringSet) {
            return stringSet.contains(str);
        }
    }

    public static boolean containsInt(int n) {
        synchronized (intSet) {
            return intSet.contains(n);
        }
    }
}
