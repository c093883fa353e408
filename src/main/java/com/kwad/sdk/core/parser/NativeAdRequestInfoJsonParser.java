package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NativeAdRequestInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((StatusInfo.NativeAdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((StatusInfo.NativeAdRequestInfo) model, json);
    }

    private static void readJson(StatusInfo.NativeAdRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        requestInfo.nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        requestInfo.nativeAdStyleControl.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject writeJson(StatusInfo.NativeAdRequestInfo requestInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putModel(json, StringCipher.decrypt("", ""), requestInfo.nativeAdStyleControl);
        return json;
    }
}
