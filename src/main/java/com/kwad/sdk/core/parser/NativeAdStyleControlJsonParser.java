package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NativeAdStyleControlJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((StatusInfo.NativeAdStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((StatusInfo.NativeAdStyleControl) model, json);
    }

    private static void readJson(StatusInfo.NativeAdStyleControl styleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        styleControl.enableShake = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(StatusInfo.NativeAdStyleControl styleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (styleControl.enableShake) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), styleControl.enableShake);
        }
        return json;
    }
}
