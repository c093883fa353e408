package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PlayDetailInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.PlayDetailInfo playDetailInfo = (AdStyleInfo.PlayDetailInfo) jsonModel;
        if (jSONObject != null) {
            playDetailInfo.type = jSONObject.optInt(StringCipher.decode("", ""));
            playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
            playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
            playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
            playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
            playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
            playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
            playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
            playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
            playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
            playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
            playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
            playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(StringCipher.decode("", "")));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo) jsonModel, jSONObject);
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if (playDetailInfo.type != 0)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), playDetailInfo.type);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), playDetailInfo.detailWebCardInfo);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), playDetailInfo.detailTopToolBarInfo);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), playDetailInfo.actionBarInfo);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), playDetailInfo.patchAdInfo);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), playDetailInfo.detailCommonInfo);
        JsonUtils2.putJsonModel(jSONObject2, StringCipher.decode("", ""), playDetailInfo.drawAdInfo);
        return jSONObject2;
    }
}
