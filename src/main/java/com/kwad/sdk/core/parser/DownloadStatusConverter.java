package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.bridge.model.DownloadStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link DownloadStatus} fields from and to JSON.
 */
public final class DownloadStatusConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel downloadstatus, JSONObject param) {
        parseStatus((DownloadStatus) downloadstatus, param);
    }

    @Override
    public final JSONObject toJson(JsonModel downloadstatus, JSONObject param) {
        return buildStatusJson((DownloadStatus) downloadstatus, param);
    }

    private static void parseStatus(DownloadStatus status, JSONObject json) {
        if (json == null) {
            return;
        }
        status.status = json.optInt(StringCipher.decrypt("", ""));
        status.progress = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildStatusJson(DownloadStatus status, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (status.status != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), status.status);
        }
        if (status.progress != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), status.progress);
        }
        return json;
    }
}
