package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.RequestParamsInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RequestParamsInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((RequestParamsInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((RequestParamsInfo) model, json);
    }

    private static void readJson(RequestParamsInfo paramsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        paramsInfo.appVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(paramsInfo.appVersion)) {
            paramsInfo.appVersion = "";
        }
        paramsInfo.sdkVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(paramsInfo.sdkVersion)) {
            paramsInfo.sdkVersion = "";
        }
        paramsInfo.pageType = json.optInt(StringCipher.decrypt("", ""));
        paramsInfo.sceneType = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(RequestParamsInfo paramsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appVersion = paramsInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), paramsInfo.appVersion);
        }
        String sdkVersion = paramsInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), paramsInfo.sdkVersion);
        }
        if (paramsInfo.pageType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), paramsInfo.pageType);
        }
        if (paramsInfo.sceneType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), paramsInfo.sceneType);
        }
        return json;
    }
}
