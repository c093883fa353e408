package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.bridge.model.WebViewAppModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

// Maps WebViewAppModel to and from JSON; empty strings are not written.
public final class WebViewAppModelJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewAppModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewAppModel) jsonModel, json);
    }

    private static void fromJson(WebViewAppModel webViewAppModel, JSONObject json) {
        if (json != null) {
            webViewAppModel.url = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(webViewAppModel.url)) {
                webViewAppModel.url = "";
            }
            webViewAppModel.packageName = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(webViewAppModel.packageName)) {
                webViewAppModel.packageName = "";
            }
        }
    }

    private static JSONObject toJson(WebViewAppModel webViewAppModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(webViewAppModel.url == null || webViewAppModel.url.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webViewAppModel.url);
        }
        if (!(webViewAppModel.packageName == null || webViewAppModel.packageName.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webViewAppModel.packageName);
        }
        return json;
    }
}
