package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NeoScanAggregationSceneJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, json);
    }

    private static void readJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo sceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        sceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(StringCipher.decrypt("", ""));
        sceneInfo.neoCountDownTime = json.optInt(StringCipher.decrypt("", ""));
        sceneInfo.noActionStopCountDown = json.optBoolean(StringCipher.decrypt("", ""));
        sceneInfo.noActionTime = json.optInt(StringCipher.decrypt("", ""));
        sceneInfo.guidSwipezShowMore = json.optBoolean(StringCipher.decrypt("", ""));
        sceneInfo.mute = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(AdGlobalConfigInfo.NeoScanAggregationSceneInfo sceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (sceneInfo.neoCountDownNeedSwipeTrigger) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sceneInfo.neoCountDownNeedSwipeTrigger);
        }
        if (sceneInfo.neoCountDownTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sceneInfo.neoCountDownTime);
        }
        if (sceneInfo.noActionStopCountDown) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sceneInfo.noActionStopCountDown);
        }
        if (sceneInfo.noActionTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sceneInfo.noActionTime);
        }
        if (sceneInfo.guidSwipezShowMore) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sceneInfo.guidSwipezShowMore);
        }
        if (sceneInfo.mute) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sceneInfo.mute);
        }
        return json;
    }
}
