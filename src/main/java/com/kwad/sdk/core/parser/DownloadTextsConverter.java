package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link AdMatrixInfo.DownloadTexts} fields from and to JSON.
 */
public final class DownloadTextsConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel downloadtexts, JSONObject param) {
        parseTexts((AdMatrixInfo.DownloadTexts) downloadtexts, param);
    }

    @Override
    public final JSONObject toJson(JsonModel downloadtexts, JSONObject param) {
        return buildTextsJson((AdMatrixInfo.DownloadTexts) downloadtexts, param);
    }

    private static void parseTexts(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
        if (json == null) {
            return;
        }
        texts.adActionDescription = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(texts.adActionDescription)) {
            texts.adActionDescription = "";
        }
        texts.installAppLabel = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(texts.installAppLabel)) {
            texts.installAppLabel = "";
        }
        texts.openAppLabel = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(texts.openAppLabel)) {
            texts.openAppLabel = "";
        }
    }

    private static JSONObject buildTextsJson(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (texts.adActionDescription != null && !texts.adActionDescription.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), texts.adActionDescription);
        }
        if (texts.installAppLabel != null && !texts.installAppLabel.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), texts.installAppLabel);
        }
        if (texts.openAppLabel != null && !texts.openAppLabel.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), texts.openAppLabel);
        }
        return json;
    }
}
