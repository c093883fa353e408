package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class FeedSlideConfParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((FeedSlideConf) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FeedSlideConf) jsonModel, jSONObject);
    }

    private static void parseFromJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        feedSlideConf.maxRange = jSONObject.optInt(
                StringCipher.decrypt("", ""));
        feedSlideConf.minRange = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(FeedSlideConf feedSlideConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(jSONObject,
                    StringCipher.decrypt("", ""),
                    feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), feedSlideConf.minRange);
        }
        return jSONObject;
    }
}
