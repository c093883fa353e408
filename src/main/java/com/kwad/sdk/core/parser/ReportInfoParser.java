package com.kwad.sdk.core.parser;

import com.kwad.components.core.report.model.ReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject str) {
        readFields((ReportInfo) object, str);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject str) {
        return writeFields((ReportInfo) object, str);
    }

    private static void readFields(ReportInfo object, JSONObject str) {
        if (str == null) {
            return;
        }
        object.firstText = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.firstText)) {
            object.firstText = "";
        }
        object.firstMetric = str.optLong(StringCipher.decrypt("", ""));
        object.secondMetric = str.optLong(StringCipher.decrypt("", ""));
        // falls back to a default value when the key is absent
        object.thirdMetric = str.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
        object.secondText = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.secondText)) {
            object.secondText = "";
        }
    }

    private static JSONObject writeFields(ReportInfo object, JSONObject str) {
        if (str == null) {
            str = new JSONObject();
        }
        if (object.firstText != null && !object.firstText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.firstText);
        }
        if (object.firstMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.firstMetric);
        }
        if (object.secondMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.secondMetric);
        }
        // always written, even when zero
        JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.thirdMetric);
        if (object.secondText != null && !object.secondText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.secondText);
        }
        return str;
    }
}
