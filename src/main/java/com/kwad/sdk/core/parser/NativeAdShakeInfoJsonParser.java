package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NativeAdShakeInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((AdInfo.NativeAdShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((AdInfo.NativeAdShakeInfo) model, json);
    }

    private static void readJson(AdInfo.NativeAdShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        shakeInfo.acceleration = json.optInt(StringCipher.decrypt("", ""));
        shakeInfo.enableShake = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(AdInfo.NativeAdShakeInfo shakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), shakeInfo.acceleration);
        }
        if (shakeInfo.enableShake) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), shakeInfo.enableShake);
        }
        return json;
    }
}
