package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardPlayInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((com.kwad.components.ad.reward.info.RewardPlayInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((com.kwad.components.ad.reward.info.RewardPlayInfo) jsonModel, jSONObject);
    }

    private static void parse(com.kwad.components.ad.reward.info.RewardPlayInfo rewardPlayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardPlayInfo.playType = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        rewardPlayInfo.playStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(com.kwad.components.ad.reward.info.RewardPlayInfo rewardPlayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPlayInfo.playType);
        if (rewardPlayInfo.playStatus != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPlayInfo.playStatus);
            return jSONObject;
        }
        return jSONObject;
    }
}
