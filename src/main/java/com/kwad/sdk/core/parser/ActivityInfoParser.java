package com.kwad.sdk.core.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ActivityInfoParser implements JsonParser2 {

    private static void fillFromJson(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        activityInfo.actTypeId = jsonObject.optInt(StringCipher.decrypt("", ""));
        activityInfo.sceneTypeId = jsonObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonObject(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int actTypeId = activityInfo.actTypeId;
        if (actTypeId != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), actTypeId);
        }
        int sceneTypeId = activityInfo.sceneTypeId;
        if (sceneTypeId != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), sceneTypeId);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ActivityInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((ActivityInfo) jsonModel, jsonObject);
    }
}
