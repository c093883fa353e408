package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdFeedInfoParser implements JsonParser2 {
    private static void parseFields(AdInfo.AdFeedInfo adFeedInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adFeedInfo.videoSoundType = jsonObject.optInt(StringCipher.decrypt("", ""));
        adFeedInfo.videoAutoPlayType = jsonObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adFeedInfo.videoSoundType != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adFeedInfo.videoAutoPlayType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }
}
