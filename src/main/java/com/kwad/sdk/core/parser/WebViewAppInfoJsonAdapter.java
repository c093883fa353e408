package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewAppInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AppStatusHandler.WebViewAppInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((AppStatusHandler.WebViewAppInfo) model, jSONObject);
    }

    private static void parseFields(final AppStatusHandler.WebViewAppInfo webViewAppInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewAppInfo.appName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webViewAppInfo.appName)) {
            webViewAppInfo.appName = "";
        }
        webViewAppInfo.packageName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webViewAppInfo.packageName)) {
            webViewAppInfo.packageName = "";
        }
    }
    
    private static JSONObject buildJson(final AppStatusHandler.WebViewAppInfo webViewAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewAppInfo.appName != null && !webViewAppInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), webViewAppInfo.appName);
        }
        if (webViewAppInfo.packageName != null && !webViewAppInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), webViewAppInfo.packageName);
        }
        return jSONObject;
    }
}
