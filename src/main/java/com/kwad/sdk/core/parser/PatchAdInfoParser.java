package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PatchAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo = (AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel;
        if (jSONObject != null) {
            patchAdInfo.weakStyleIcon = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
                patchAdInfo.weakStyleIcon = "";
            }
            patchAdInfo.weakStyleTitle = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
                patchAdInfo.weakStyleTitle = "";
            }
            patchAdInfo.weakStyleDownloadingTitle = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
                patchAdInfo.weakStyleDownloadingTitle = "";
            }
            patchAdInfo.weakStyleAdMark = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
                patchAdInfo.weakStyleAdMark = "";
            }
            patchAdInfo.weakStyleAppearTime = jSONObject.optLong(StringCipher.decode("", ""));
            patchAdInfo.weakStyleEnableClose = jSONObject.optBoolean(StringCipher.decode("", ""),
                    new Boolean(StringCipher.decode("", "")).booleanValue());
            patchAdInfo.typePortrait = jSONObject.optInt(StringCipher.decode("", ""));
            patchAdInfo.strongStyleCardUrl = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
                patchAdInfo.strongStyleCardUrl = "";
            }
            patchAdInfo.strongStyleAppearTime = jSONObject.optLong(StringCipher.decode("", ""));
            patchAdInfo.strongStyleTitle = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
                patchAdInfo.strongStyleTitle = "";
            }
            patchAdInfo.strongStyleSubTitle = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
                patchAdInfo.strongStyleSubTitle = "";
            }
            patchAdInfo.strongStyleAdMark = jSONObject.optString(StringCipher.decode("", ""));
            if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
                patchAdInfo.strongStyleAdMark = "";
            }
            patchAdInfo.strongStyleEnableClose = jSONObject.optBoolean(StringCipher.decode("", ""),
                    new Boolean(StringCipher.decode("", "")).booleanValue());
            patchAdInfo.weakStyleShowTime = jSONObject.optLong(StringCipher.decode("", ""));
            patchAdInfo.strongStyleShowTime = jSONObject.optLong(StringCipher.decode("", ""));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    private static JSONObject toJsonFields(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        if ((patchAdInfo.weakStyleIcon != null) && !patchAdInfo.weakStyleIcon.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleIcon);
        if ((patchAdInfo.weakStyleTitle != null) && !patchAdInfo.weakStyleTitle.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleTitle);
        if ((patchAdInfo.weakStyleDownloadingTitle != null) && !patchAdInfo.weakStyleDownloadingTitle.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleDownloadingTitle);
        if ((patchAdInfo.weakStyleAdMark != null) && !patchAdInfo.weakStyleAdMark.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleAdMark);
        if (patchAdInfo.weakStyleAppearTime != 0L)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleAppearTime);
        JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleEnableClose);
        if (patchAdInfo.typePortrait != 0)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.typePortrait);
        if ((patchAdInfo.strongStyleCardUrl != null) && !patchAdInfo.strongStyleCardUrl.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleCardUrl);
        if (patchAdInfo.strongStyleAppearTime != 0L)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleAppearTime);
        if ((patchAdInfo.strongStyleTitle != null) && !patchAdInfo.strongStyleTitle.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleTitle);
        if ((patchAdInfo.strongStyleSubTitle != null) && !patchAdInfo.strongStyleSubTitle.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleSubTitle);
        if ((patchAdInfo.strongStyleAdMark != null) && !patchAdInfo.strongStyleAdMark.equals(""))
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleAdMark);
        JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleEnableClose);
        if (patchAdInfo.weakStyleShowTime != 0L)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.weakStyleShowTime);
        if (patchAdInfo.strongStyleShowTime != 0L)
            JsonUtils2.putValue(jSONObject2, StringCipher.decode("", ""), patchAdInfo.strongStyleShowTime);
        return jSONObject2;
    }
}
