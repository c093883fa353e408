package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.resource.model.WebResourceDetail;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ExtraInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((WebResourceDetail) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((WebResourceDetail) jsonModel, json);
    }

    private static void parseFields(WebResourceDetail webResourceDetail, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; such values are stored as empty
        webResourceDetail.url = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webResourceDetail.url)) {
            webResourceDetail.url = "";
        }
        webResourceDetail.mimeType = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webResourceDetail.mimeType)) {
            webResourceDetail.mimeType = "";
        }
        webResourceDetail.encoding = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webResourceDetail.encoding)) {
            webResourceDetail.encoding = "";
        }
        webResourceDetail.data = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webResourceDetail.data)) {
            webResourceDetail.data = "";
        }
    }

    private static JSONObject buildJson(WebResourceDetail webResourceDetail, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = webResourceDetail.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webResourceDetail.url);
        }
        String mimeType = webResourceDetail.mimeType;
        if (mimeType != null && !mimeType.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webResourceDetail.mimeType);
        }
        String encoding = webResourceDetail.encoding;
        if (encoding != null && !encoding.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webResourceDetail.encoding);
        }
        String data = webResourceDetail.data;
        if (data != null && !data.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webResourceDetail.data);
        }
        return json;
    }
}
