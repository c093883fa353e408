package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdCommercialInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseJson((CommercialInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((CommercialInfo) jsonModel, jsonObject);
    }

    private static void parseJson(final CommercialInfo commercialInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        commercialInfo.status = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialInfo.status)) {
            commercialInfo.status = "";
        }
        commercialInfo.success = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        commercialInfo.adNum = jsonObject.optInt(StringCipher.decrypt("", ""));
        commercialInfo.cached = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        commercialInfo.dkStyleParam = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialInfo.dkStyleParam)) {
            commercialInfo.dkStyleParam = "";
        }
        commercialInfo.adSource = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(commercialInfo.adSource)) {
            commercialInfo.adSource = "";
        }
    }

    private static JSONObject toJson(final CommercialInfo commercialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (commercialInfo.status != null && !commercialInfo.status.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String status = commercialInfo.status;
            JsonUtils2.putValue(target, key, status);
        }
        if (commercialInfo.success) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), commercialInfo.success);
        }
        if (commercialInfo.adNum != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), commercialInfo.adNum);
        }
        if (commercialInfo.cached) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), commercialInfo.cached);
        }
        if (commercialInfo.dkStyleParam != null && !commercialInfo.dkStyleParam.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String dkStyleParam = commercialInfo.dkStyleParam;
            JsonUtils2.putValue(target, key, dkStyleParam);
        }
        if (commercialInfo.adSource != null && !commercialInfo.adSource.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String adSource = commercialInfo.adSource;
            JsonUtils2.putValue(target, key, adSource);
        }
        return jsonObject;
    }
}
