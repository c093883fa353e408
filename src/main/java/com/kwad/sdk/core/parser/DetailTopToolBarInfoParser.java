package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class DetailTopToolBarInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel2, JSONObject jsonObject) {
        fillInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel2, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel2, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel2, jsonObject);
    }

    private static void fillInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 != null) {
            detailTopToolBarInfo.callButtonShowTime = jSONObject2.optLong(StringCipher.decrypt("", ""));
            detailTopToolBarInfo.callButtonDescription = jSONObject2.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
                detailTopToolBarInfo.callButtonDescription = "";
            }
            detailTopToolBarInfo.rewardIconUrl = jSONObject2.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
                detailTopToolBarInfo.rewardIconUrl = "";
            }
            detailTopToolBarInfo.rewardCallDescription = jSONObject2.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
                detailTopToolBarInfo.rewardCallDescription = "";
            }
            detailTopToolBarInfo.style = jSONObject2.optInt(StringCipher.decrypt("", ""));
            detailTopToolBarInfo.maxTimeOut = jSONObject2.optLong(StringCipher.decrypt("", ""));
        }
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (detailTopToolBarInfo.callButtonShowTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailTopToolBarInfo.callButtonShowTime);
        }
        String str = detailTopToolBarInfo.callButtonDescription;
        if (!(str == null || str.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailTopToolBarInfo.callButtonDescription);
        }
        String str2 = detailTopToolBarInfo.rewardIconUrl;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailTopToolBarInfo.rewardIconUrl);
        }
        String str3 = detailTopToolBarInfo.rewardCallDescription;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailTopToolBarInfo.style);
        }
        if (detailTopToolBarInfo.maxTimeOut != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailTopToolBarInfo.maxTimeOut);
        }
        return jSONObject;
    }
}
