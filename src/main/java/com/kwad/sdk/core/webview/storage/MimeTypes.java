package com.kwad.sdk.core.webview.storage;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringCipher;

public final class MimeTypes {
    private static final List<String> WHITE_LIST = new ArrayList<>();

    static {
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
        MimeTypes.WHITE_LIST.add(StringCipher.decrypt("", ""));
    }

    public static boolean isAllowed(String mimeType) {
        return MimeTypes.WHITE_LIST.contains(mimeType);
    }
}
