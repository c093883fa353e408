package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ActionBarInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeActionBarInfo((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
    }

    private static void readActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        actionBarInfo.translateBtnShowTime = json.optLong(StringCipher.decrypt("", ""));
        actionBarInfo.lightBtnShowTime = json.optLong(StringCipher.decrypt("", ""));
        actionBarInfo.cardShowTime = json.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeActionBarInfo(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), actionBarInfo.cardShowTime);
        }
        return json;
    }
}
