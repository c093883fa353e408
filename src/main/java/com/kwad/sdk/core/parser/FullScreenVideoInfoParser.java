package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class FullScreenVideoInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.FullScreenVideoInfo) jsonModel, json);
    }

    private static void fromJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        fullScreenVideoInfo.fullScreenEndCardSwitch = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (fullScreenVideoInfo.fullScreenEndCardSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), fullScreenVideoInfo.fullScreenEndCardSwitch);
        }
        return json;
    }
}
