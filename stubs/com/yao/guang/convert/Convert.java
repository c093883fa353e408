package com.yao.guang.convert;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's request signing and body encryption (com.yao.guang, not served). The
 * keys belong to the SDK's server, which this build does not have: requests go unsigned (empty
 * signatures) and bodies pass through unchanged, as StringCipher does with its input.
 */
public final class Convert {
    private Convert() {
    }

    public static String sign(JSONObject params) {
        return "";
    }

    public static String signAlternate(JSONObject params) {
        return "";
    }

    public static String signature(JSONObject params) {
        return "";
    }

    public static String alternateSignature(JSONObject params) {
        return "";
    }

    public static String signWeb(String deviceId) {
        return "";
    }

    public static String signRequestBody(String body) {
        return "";
    }

    public static String encode(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
