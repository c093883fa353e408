package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils2;

import unnamed.StringCipher;

public final class DetailCommonInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) s, jsonObject);
    }

    private static void parseFields(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = jSONObject.optInt(StringCipher.decrypt("", ""));
        detailCommonInfo.rewardFullClickSwitch = jSONObject.optInt(StringCipher.decrypt("", ""));
        detailCommonInfo.rewardInteractionType = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), detailCommonInfo.rewardInteractionType);
        }
        return jSONObject;
    }
}
