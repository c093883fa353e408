package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneNumberMasker {

    public static final String DEFAULT_PATTERN =
            StringCipher.decrypt("", "");

    public static String maskPhoneNumber(String number) {
        if (TextUtils.isEmpty(number) || number.length() <= 6) {
            return null;
        }
        int start = 3;
        int end = 6;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);
            if (i < start || i > end) {
                builder.append(ch);
            } else {
                builder.append('*');
            }
        }
        return builder.toString();
    }

    public static boolean matchesDefaultPattern(CharSequence input) {
        return matchesRegex(DEFAULT_PATTERN, input);
    }

    public static boolean matchesRegex(String patterns, CharSequence input) {
        if (input == null || input.length() <= 0) {
            return false;
        }
        return Pattern.matches(patterns, input);
    }

}
