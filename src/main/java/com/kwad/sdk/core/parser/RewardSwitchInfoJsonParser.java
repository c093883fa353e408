package com.kwad.sdk.core.parser;

import com.kwad.components.ad.reward.view.model.RewardSwitchInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardSwitchInfoJsonParser implements JsonParser2 {
    private static void parseRewardSwitch(RewardSwitchInfo rewardSwitchInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardSwitchInfo.enabled = jSONObject.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonRewardSwitch(RewardSwitchInfo rewardSwitchInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        boolean z = rewardSwitchInfo.enabled;
        if (z) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), z);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseRewardSwitch((RewardSwitchInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonRewardSwitch((RewardSwitchInfo) jsonModel, jSONObject);
    }
}
