package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PatchEcInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo = (AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel;
        if (jSONObject != null) {
            patchEcInfo.strongStyleItemId = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
                patchEcInfo.strongStyleItemId = "";
            }
            patchEcInfo.strongStylePicUrl = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
                patchEcInfo.strongStylePicUrl = "";
            }
            patchEcInfo.strongStyleItemUrl = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
                patchEcInfo.strongStyleItemUrl = "";
            }
            patchEcInfo.strongStyleItemPrice = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
                patchEcInfo.strongStyleItemPrice = "";
            }
            patchEcInfo.strongStylePriceAfterComm = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
                patchEcInfo.strongStylePriceAfterComm = "";
            }
            patchEcInfo.strongStyleUserCommAmountBuying = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
                patchEcInfo.strongStyleUserCommAmountBuying = "";
            }
            patchEcInfo.strongStyleUserCommAmountSharing = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
                patchEcInfo.strongStyleUserCommAmountSharing = "";
            }
            patchEcInfo.nebulaKwaiLink = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
                patchEcInfo.nebulaKwaiLink = "";
            }
            patchEcInfo.linkCode = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
                patchEcInfo.linkCode = "";
            }
            patchEcInfo.platformTypeCode = jSONObject.optInt(StringCipher.decode("", ""));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jSONObject);
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if ((patchEcInfo.strongStyleItemId != null) && !patchEcInfo.strongStyleItemId.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStyleItemId);
        if ((patchEcInfo.strongStylePicUrl != null) && !patchEcInfo.strongStylePicUrl.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStylePicUrl);
        if ((patchEcInfo.strongStyleItemUrl != null) && !patchEcInfo.strongStyleItemUrl.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStyleItemUrl);
        if ((patchEcInfo.strongStyleItemPrice != null) && !patchEcInfo.strongStyleItemPrice.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStyleItemPrice);
        if ((patchEcInfo.strongStylePriceAfterComm != null) && !patchEcInfo.strongStylePriceAfterComm.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStylePriceAfterComm);
        if ((patchEcInfo.strongStyleUserCommAmountBuying != null) && !patchEcInfo.strongStyleUserCommAmountBuying.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStyleUserCommAmountBuying);
        if ((patchEcInfo.strongStyleUserCommAmountSharing != null) && !patchEcInfo.strongStyleUserCommAmountSharing.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.strongStyleUserCommAmountSharing);
        if ((patchEcInfo.nebulaKwaiLink != null) && !patchEcInfo.nebulaKwaiLink.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.nebulaKwaiLink);
        if ((patchEcInfo.linkCode != null) && !patchEcInfo.linkCode.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.linkCode);
        if (patchEcInfo.platformTypeCode != 0)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchEcInfo.platformTypeCode);
        return jSONObject2;
    }
}
