package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdShowVideoH5InfoAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.AdShowVideoH5Info) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdShowVideoH5Info) model, json);
    }

    private static void fromJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
        if (json == null) {
            return;
        }
        adShowVideoH5Info.showPageType = json.optInt(StringCipher.decrypt("", ""));
        adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(StringCipher.decrypt("", ""));
        adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringCipher.decrypt("", ""));
        adShowVideoH5Info.videoClickAtH5 = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject object) {
        JSONObject result = object;
        if (object == null) {
            result = new JSONObject();
        }
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adShowVideoH5Info.videoClickAtH5);
        }
        return result;
    }
}
