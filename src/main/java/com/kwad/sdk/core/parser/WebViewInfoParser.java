package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.model.WebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject str) {
        readFields((WebViewInfo) object, str);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject str) {
        return writeFields((WebViewInfo) object, str);
    }

    private static void readFields(WebViewInfo object, JSONObject str) {
        if (str == null) {
            return;
        }
        object.firstText = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.firstText)) {
            object.firstText = "";
        }
        object.secondText = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.secondText)) {
            object.secondText = "";
        }
        object.code = str.optInt(StringCipher.decrypt("", ""));
        object.thirdText = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.thirdText)) {
            object.thirdText = "";
        }
    }

    private static JSONObject writeFields(WebViewInfo object, JSONObject str) {
        if (str == null) {
            str = new JSONObject();
        }
        if (object.firstText != null && !object.firstText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.firstText);
        }
        if (object.secondText != null && !object.secondText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.secondText);
        }
        if (object.code != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.code);
        }
        if (object.thirdText != null && !object.thirdText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.thirdText);
        }
        return str;
    }
}
