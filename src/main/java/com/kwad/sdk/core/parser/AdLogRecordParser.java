package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.adlog.AdLogs;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdLogRecordParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readAdLogRecord((AdLogs.AdLogRecord) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeAdLogRecord((AdLogs.AdLogRecord) model, json);
    }

    private static void readAdLogRecord(AdLogs.AdLogRecord adLogRecord, JSONObject json) {
        if (json == null) {
            return;
        }
        adLogRecord.templateId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adLogRecord.templateId)) {
            adLogRecord.templateId = "";
        }
        adLogRecord.logSource = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adLogRecord.logSource)) {
            adLogRecord.logSource = "";
        }
        adLogRecord.actionType = json.optInt(StringCipher.decrypt("", ""));
        adLogRecord.pageType = json.optInt(StringCipher.decrypt("", ""));
        adLogRecord.position = json.optInt(StringCipher.decrypt("", ""));
        adLogRecord.duration = json.optInt(StringCipher.decrypt("", ""));
        adLogRecord.count = json.optInt(StringCipher.decrypt("", ""));
        adLogRecord.extra = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeAdLogRecord(AdLogs.AdLogRecord adLogRecord, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adLogRecord.templateId != null && !adLogRecord.templateId.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.templateId);
        }
        if (adLogRecord.logSource != null && !adLogRecord.logSource.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.logSource);
        }
        if (adLogRecord.actionType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.actionType);
        }
        if (adLogRecord.pageType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.pageType);
        }
        if (adLogRecord.position != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.position);
        }
        if (adLogRecord.duration != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.duration);
        }
        if (adLogRecord.count != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.count);
        }
        if (adLogRecord.extra != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adLogRecord.extra);
        }
        return json;
    }
}
