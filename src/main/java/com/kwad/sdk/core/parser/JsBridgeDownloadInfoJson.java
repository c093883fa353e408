package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsBridgeDownloadInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((DownloadProgressHandler.JsBridgeDownloadInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DownloadProgressHandler.JsBridgeDownloadInfo) jsonModel, jSONObject);
    }

    private static void parse(DownloadProgressHandler.JsBridgeDownloadInfo jsBridgeDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsBridgeDownloadInfo.progress = jSONObject.optDouble(StringCipher.decrypt("", ""));
        jsBridgeDownloadInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
        jsBridgeDownloadInfo.totalBytes = jSONObject.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(DownloadProgressHandler.JsBridgeDownloadInfo jsBridgeDownloadInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsBridgeDownloadInfo.progress != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), jsBridgeDownloadInfo.progress);
        }
        if (jsBridgeDownloadInfo.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), jsBridgeDownloadInfo.status);
        }
        if (jsBridgeDownloadInfo.totalBytes != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), jsBridgeDownloadInfo.totalBytes);
            return jSONObject;
        }
        return jSONObject;
    }
}
