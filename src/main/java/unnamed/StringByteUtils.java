package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

public class StringByteUtils {
    public static final String charset = StringCipher.decrypt("", "");
    public static final int USERNAME_MAX_BYTES = 16;
    public static int byteLength(String str) {
        if (TextUtils.isEmpty(str)) return 0;

        int nByte = 0;
        try {
            for (char c : str.toCharArray()) {
                nByte += String.valueOf(c).getBytes(charset).length;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return nByte;
    }
    public static String truncateToBytes(String str, int nByte) {
        if (TextUtils.isEmpty(str)) return "";

        StringBuilder ret = new StringBuilder();

        try {
            int nTotal = 0;

            for (char c : str.toCharArray()) {
                nTotal += String.valueOf(c).getBytes(charset).length;
                if (nTotal > nByte) {
                    break;
                }

                ret.append(c);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret.toString();
    }
    public static boolean containsSpecialChars(String str) {
        Pattern p = Pattern.compile(StringCipher.decrypt("", ""), Pattern.CASE_INSENSITIVE);
        return p.matcher(str).find();
    }
    public static String truncateUsername(String str) {
        return truncateToBytes(str, USERNAME_MAX_BYTES);
    }
}
