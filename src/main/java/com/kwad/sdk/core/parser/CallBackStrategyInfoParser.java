package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CallBackStrategyInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readCallBackStrategyInfo((AdInfo.CallBackStrategyInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeCallBackStrategyInfo((AdInfo.CallBackStrategyInfo) model, json);
    }

    private static void readCallBackStrategyInfo(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        callBackStrategyInfo.impressionCheckMs = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
        callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
        callBackStrategyInfo.serverCheckSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeCallBackStrategyInfo(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), callBackStrategyInfo.impressionCheckMs);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), callBackStrategyInfo.callBackAdvanceMs);
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return json;
    }
}
