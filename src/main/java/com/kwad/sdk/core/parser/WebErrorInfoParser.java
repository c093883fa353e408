package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.WebErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebErrorInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((WebErrorInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((WebErrorInfo) jsonModel, object);
    }

    private static void fromJson(WebErrorInfo webErrorInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        webErrorInfo.errorUrl = object.optString(StringCipher.decrypt("", ""));
        // a JSON null comes back as the text "null"
        if (JSONObject.NULL.toString().equals(webErrorInfo.errorUrl)) {
            webErrorInfo.errorUrl = "";
        }
        webErrorInfo.errorCode = object.optInt(StringCipher.decrypt("", ""));
        webErrorInfo.errorReason = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webErrorInfo.errorReason)) {
            webErrorInfo.errorReason = "";
        }
        webErrorInfo.retryCount = object.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(WebErrorInfo webErrorInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (webErrorInfo.errorUrl != null && !webErrorInfo.errorUrl.equals("")) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webErrorInfo.errorUrl);
        }
        if (webErrorInfo.errorCode != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webErrorInfo.errorCode);
        }
        if (webErrorInfo.errorReason != null && !webErrorInfo.errorReason.equals("")) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webErrorInfo.errorReason);
        }
        if (webErrorInfo.retryCount != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webErrorInfo.retryCount);
        }
        return object;
    }
}
