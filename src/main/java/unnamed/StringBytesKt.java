/*
 * Builds one byte array whose length is the total of all string lengths: the first pass sizes it
 * and the second pass fills it in string order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StringBytesKt {
    // 将各字符串的字符逐个截为字节后依次拼接
    @NotNull
    public static final byte[] concatToBytes(@NotNull String[] strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        int totalLength = 0;
        for (String str : strings) {
            totalLength += str.length();
        }
        byte[] result = new byte[totalLength];
        int idx = 0;
        for(String str : strings) {
            int endIndex = str.length() - 1;
            int length = 0;
            // An empty string has endIndex -1 and adds nothing.
            if (0 <= endIndex) {
                while (true) {
                    int i = length;
                    length++;
                    // Each char keeps only its low eight bits. For example, ["ab", "c"] gives 97,
                    // 98, 99, while the char U+0141 becomes 0x41.
                    result[idx] = (byte) str.charAt(i);
                    idx++;
                    if (i == endIndex) {
                        break;
                    }
                }
            }
        }
        return result;
    }
}
