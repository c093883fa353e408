package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the fields of an {@link AdStyleInfo.PlayEndInfo.AdWebCardInfo} as JSON.
 */
public final class AdWebCardInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject object) {
        return writeFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) json, object);
    }

    private static void readFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        adWebCardInfo.typeLandscape = object.optLong(StringCipher.decrypt("", ""));
        adWebCardInfo.typePortrait = object.optLong(StringCipher.decrypt("", ""));
        adWebCardInfo.cardUrl = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = object.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        adWebCardInfo.cardShowPlayCount = object.optInt(StringCipher.decrypt("", ""));
        adWebCardInfo.cardShowTime = object.optLong(StringCipher.decrypt("", ""));
        adWebCardInfo.cardDelayTime = object.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.typePortrait);
        }
        String cardUrl = adWebCardInfo.cardUrl;
        if (cardUrl != null && !cardUrl.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.cardUrl);
        }
        String cardData = adWebCardInfo.cardData;
        if (cardData != null && !cardData.equals("")) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adWebCardInfo.cardDelayTime);
        }
        return object;
    }
}
