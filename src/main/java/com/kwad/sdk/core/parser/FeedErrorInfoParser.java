package com.kwad.sdk.core.parser;

import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class FeedErrorInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((FeedErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedErrorInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedErrorInfo.materialType = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedErrorInfo.width = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedErrorInfo.feedType = jSONObject.optLong(StringCipher.decrypt("", ""));
        feedErrorInfo.errorType = jSONObject.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(FeedErrorInfo feedErrorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedErrorInfo.materialType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedErrorInfo.materialType);
        }
        if (feedErrorInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedErrorInfo.width);
        }
        if (feedErrorInfo.feedType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedErrorInfo.feedType);
        }
        if (feedErrorInfo.errorType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedErrorInfo.errorType);
        }
        return jSONObject;
    }
}
