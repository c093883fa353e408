package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ActionBarInfoNewParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel2, JSONObject jsonObject) {
        fillInfo((AdMatrixInfo.ActionBarInfoNew) jsonModel2, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel2, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.ActionBarInfoNew) jsonModel2, jsonObject);
    }

    private static void fillInfo(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 != null) {
            actionBarInfoNew.maxTimeOut = jSONObject2.optLong(StringCipher.decrypt("", ""));
            actionBarInfoNew.cardType = jSONObject2.optInt(StringCipher.decrypt("", ""));
        }
    }

    private static JSONObject buildJson(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), actionBarInfoNew.cardType);
        }
        return jSONObject;
    }
}
