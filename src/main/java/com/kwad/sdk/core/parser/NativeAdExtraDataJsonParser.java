package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NativeAdExtraDataJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((NativeAdExtraDataImpl) model, json);
    }

    private static void readJson(NativeAdExtraDataImpl extraData, JSONObject json) {
        if (json == null) {
            return;
        }
        extraData.enableShake = json.optBoolean(StringCipher.decrypt("", ""));
        extraData.showLiveStatus = json.optInt(StringCipher.decrypt("", ""));
        extraData.showLiveStyle = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(NativeAdExtraDataImpl extraData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (extraData.enableShake) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), extraData.enableShake);
        }
        if (extraData.showLiveStatus != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), extraData.showLiveStatus);
        }
        if (extraData.showLiveStyle != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), extraData.showLiveStyle);
        }
        return json;
    }
}
