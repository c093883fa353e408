package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkRequestInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NetworkRequestInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((NetworkRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((NetworkRequestInfo) model, json);
    }

    private static void readJson(NetworkRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        requestInfo.url = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(requestInfo.url)) {
            requestInfo.url = "";
        }
        requestInfo.host = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(requestInfo.host)) {
            requestInfo.host = "";
        }
        requestInfo.httpCode = json.optInt(StringCipher.decrypt("", ""));
        requestInfo.ip = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(requestInfo.ip)) {
            requestInfo.ip = "";
        }
        requestInfo.retryCount = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(NetworkRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = requestInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestInfo.url);
        }
        String host = requestInfo.host;
        if (host != null && !host.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestInfo.host);
        }
        if (requestInfo.httpCode != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestInfo.httpCode);
        }
        String ip = requestInfo.ip;
        if (ip != null && !ip.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestInfo.ip);
        }
        if (requestInfo.retryCount != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestInfo.retryCount);
        }
        return json;
    }
}
