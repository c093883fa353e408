package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.model.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewParamsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject str) {
        readFields((WebViewParams) object, str);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject str) {
        return writeFields((WebViewParams) object, str);
    }

    private static void readFields(WebViewParams object, JSONObject str) {
        if (str == null) {
            return;
        }
        object.url = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        object.title = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        object.params = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.params)) {
            object.params = "";
        }
    }

    private static JSONObject writeFields(WebViewParams object, JSONObject str) {
        if (str == null) {
            str = new JSONObject();
        }
        if (object.url != null && !object.url.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.url);
        }
        if (object.title != null && !object.title.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.title);
        }
        if (object.params != null && !object.params.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.params);
        }
        return str;
    }
}
