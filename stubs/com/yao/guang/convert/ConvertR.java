package com.yao.guang.convert;

/*
 * Stand-in for the ad SDK's RSA helper (com.yao.guang, not served). The key pair belongs to the
 * SDK's server; the text passes through unchanged, as StringCipher does with its input.
 */
public final class ConvertR {
    private ConvertR() {
    }

    public static String decryptByPrivate(String text, String privateKey) {
        return text;
    }
}
