package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdRewardInfoAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.AdRewardInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdRewardInfo) model, json);
    }

    private static void fromJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adRewardInfo.skipShowTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adRewardInfo.rewardTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adRewardInfo.showLandingPage = json.optInt(StringCipher.decrypt("", ""));
        adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        adRewardInfo.recommendAggregateSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject toJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject object) {
        JSONObject result = object;
        if (object == null) {
            result = new JSONObject();
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adRewardInfo.skipShowTime);
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils2.putModel(result, StringCipher.decrypt("", ""), adRewardInfo.callBackStrategyInfo);
        return result;
    }
}
