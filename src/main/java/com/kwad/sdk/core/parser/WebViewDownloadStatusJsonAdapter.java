package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewDownloadStatusJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AppStatusHandler.WebViewDownloadStatus) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((AppStatusHandler.WebViewDownloadStatus) model, jSONObject);
    }

    private static void parseFields(final AppStatusHandler.WebViewDownloadStatus webViewDownloadStatus, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewDownloadStatus.status = jSONObject.optInt(StringCipher.decrypt("", ""));
        webViewDownloadStatus.progress = jSONObject.optInt(StringCipher.decrypt("", ""));
    }
    
    private static JSONObject buildJson(final AppStatusHandler.WebViewDownloadStatus webViewDownloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewDownloadStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), webViewDownloadStatus.status);
        }
        if (webViewDownloadStatus.progress != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), webViewDownloadStatus.progress);
        }
        return jSONObject;
    }
}
