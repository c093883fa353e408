package com.kwad.sdk.core.parser;

import com.kwad.components.ad.reward.model.RewardModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardInfoParser implements JsonParser2 {
    public final void parseJson20(JsonModel model, JSONObject json) {
        fillFromJson((RewardModel.RewardInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((RewardModel.RewardInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((RewardModel.RewardInfo) model, json);
    }

    private static void fillFromJson(RewardModel.RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        rewardInfo.rewardText = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardInfo.rewardText)) {
            rewardInfo.rewardText = "";
        }
    }

    private static JSONObject toJson(RewardModel.RewardInfo rewardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String rewardText = rewardInfo.rewardText;
        if (rewardText != null && !rewardText.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), rewardInfo.rewardText);
        }
        return json;
    }
}
