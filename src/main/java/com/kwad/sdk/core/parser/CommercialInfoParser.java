package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CommercialInfoParser implements JsonParser2 {
    private static void parseFields(CommercialInfo commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialInfo.primaryValue = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialInfo.primaryValue)) {
            commercialInfo.primaryValue = "";
        }
        commercialInfo.secondaryValue = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialInfo.secondaryValue)) {
            commercialInfo.secondaryValue = "";
        }
    }

    private static JSONObject buildJson(CommercialInfo commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (commercialInfo.primaryValue != null && !commercialInfo.primaryValue.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), commercialInfo.primaryValue);
        }
        if (commercialInfo.secondaryValue != null && !commercialInfo.secondaryValue.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), commercialInfo.secondaryValue);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((CommercialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((CommercialInfo) jsonModel, jsonObject);
    }
}
