package com.kwad.sdk.core.parser;

import com.kwad.components.ad.reward.model.status.RewardStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardStatusInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((RewardStatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((RewardStatusInfo) model, json);
    }

    private static void readJson(RewardStatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        statusInfo.status = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(RewardStatusInfo statusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (statusInfo.status != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), statusInfo.status);
        }
        return json;
    }
}
