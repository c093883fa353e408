package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NetworkStatsParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject str) {
        readFields((NetworkStats) object, str);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject str) {
        return writeFields((NetworkStats) object, str);
    }

    private static void readFields(NetworkStats object, JSONObject str) {
        if (str == null) {
            return;
        }
        object.firstMetric = str.optLong(StringCipher.decrypt("", ""));
        object.secondMetric = str.optLong(StringCipher.decrypt("", ""));
        object.thirdMetric = str.optLong(StringCipher.decrypt("", ""));
        object.firstCode = str.optInt(StringCipher.decrypt("", ""));
        object.fourthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.fifthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.sixthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.seventhMetric = str.optLong(StringCipher.decrypt("", ""));
        object.eighthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.ninthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.tenthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.eleventhMetric = str.optLong(StringCipher.decrypt("", ""));
        object.twelfthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.thirteenthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.fourteenthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.fifteenthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.sixteenthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.secondCode = str.optInt(StringCipher.decrypt("", ""));
        object.firstText = str.optString(StringCipher.decrypt("", ""));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(object.firstText)) {
            object.firstText = "";
        }
        object.thirdCode = str.optInt(StringCipher.decrypt("", ""));
        object.result = str.optInt(StringCipher.decrypt("", ""));
        object.seventeenthMetric = str.optLong(StringCipher.decrypt("", ""));
        object.secondText = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.secondText)) {
            object.secondText = "";
        }
        object.fourthCode = str.optInt(StringCipher.decrypt("", ""));
        object.fifthCode = str.optInt(StringCipher.decrypt("", ""));
        object.sixthCode = str.optInt(StringCipher.decrypt("", ""));
        object.seventhCode = str.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(NetworkStats object, JSONObject str) {
        if (str == null) {
            str = new JSONObject();
        }
        if (object.firstMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.firstMetric);
        }
        if (object.secondMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.secondMetric);
        }
        if (object.thirdMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.thirdMetric);
        }
        if (object.firstCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.firstCode);
        }
        if (object.fourthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.fourthMetric);
        }
        if (object.fifthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.fifthMetric);
        }
        if (object.sixthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.sixthMetric);
        }
        if (object.seventhMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.seventhMetric);
        }
        if (object.eighthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.eighthMetric);
        }
        if (object.ninthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.ninthMetric);
        }
        if (object.tenthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.tenthMetric);
        }
        if (object.eleventhMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.eleventhMetric);
        }
        if (object.twelfthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.twelfthMetric);
        }
        if (object.thirteenthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.thirteenthMetric);
        }
        if (object.fourteenthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.fourteenthMetric);
        }
        if (object.fifteenthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.fifteenthMetric);
        }
        if (object.sixteenthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.sixteenthMetric);
        }
        if (object.secondCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.secondCode);
        }
        if (object.firstText != null && !object.firstText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.firstText);
        }
        if (object.thirdCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.thirdCode);
        }
        if (object.result != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.result);
        }
        if (object.seventeenthMetric != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.seventeenthMetric);
        }
        if (object.secondText != null && !object.secondText.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.secondText);
        }
        if (object.fourthCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.fourthCode);
        }
        if (object.fifthCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.fifthCode);
        }
        if (object.sixthCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.sixthCode);
        }
        if (object.seventhCode != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.seventhCode);
        }
        return str;
    }
}
