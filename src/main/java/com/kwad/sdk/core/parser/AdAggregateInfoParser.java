package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdAggregateInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel object, JSONObject str) {
        readFields((AdInfo.AdAggregateInfo) object, str);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject str) {
        return writeFields((AdInfo.AdAggregateInfo) object, str);
    }

    private static void readFields(AdInfo.AdAggregateInfo object, JSONObject str) {
        if (str == null) {
            return;
        }
        object.aggregateAdType = str.optInt(StringCipher.decrypt("", ""));
        object.upperTab = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.upperTab)) {
            object.upperTab = "";
        }
        object.hotTagUrl = str.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(object.hotTagUrl)) {
            object.hotTagUrl = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdAggregateInfo object, JSONObject str) {
        if (str == null) {
            str = new JSONObject();
        }
        if (object.aggregateAdType != 0) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.aggregateAdType);
        }
        if (object.upperTab != null && !object.upperTab.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.upperTab);
        }
        if (object.hotTagUrl != null && !object.hotTagUrl.equals("")) {
            JsonUtils2.putValue(str, StringCipher.decrypt("", ""), object.hotTagUrl);
        }
        return str;
    }
}
