package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class DetailWebCardInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel2, JSONObject jsonObject) {
        fillInfo((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel2, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel2, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel2, jsonObject);
    }

    private static void fillInfo(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 != null) {
            detailWebCardInfo.style = jSONObject2.optInt(StringCipher.decrypt("", ""));
            detailWebCardInfo.maxTimeOut = jSONObject2.optLong(StringCipher.decrypt("", ""));
            detailWebCardInfo.typeLandscape = jSONObject2.optLong(StringCipher.decrypt("", ""));
            detailWebCardInfo.typePortrait = jSONObject2.optLong(StringCipher.decrypt("", ""));
            detailWebCardInfo.cardUrl = jSONObject2.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
                detailWebCardInfo.cardUrl = "";
            }
            detailWebCardInfo.cardData = jSONObject2.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
                detailWebCardInfo.cardData = "";
            }
            detailWebCardInfo.cardShowTime = jSONObject2.optLong(StringCipher.decrypt("", ""));
            detailWebCardInfo.cardType = jSONObject2.optInt(StringCipher.decrypt("", ""));
        }
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (detailWebCardInfo.style != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.typePortrait);
        }
        String str = detailWebCardInfo.cardUrl;
        if (!(str == null || str.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.cardUrl);
        }
        String str2 = detailWebCardInfo.cardData;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailWebCardInfo.cardType);
        }
        return jSONObject;
    }
}
