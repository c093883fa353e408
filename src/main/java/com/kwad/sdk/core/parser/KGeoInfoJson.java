package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kgeo.KGeoInfo;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class KGeoInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((KGeoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((KGeoInfo) jsonModel, jSONObject);
    }

    private static void parse(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        kGeoInfo.latitude = jSONObject.optDouble(StringCipher.decrypt("", ""));
        kGeoInfo.longitude = jSONObject.optDouble(StringCipher.decrypt("", ""));
        kGeoInfo.range = jSONObject.optInt(StringCipher.decrypt("", ""));
        kGeoInfo.rate = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (kGeoInfo.latitude != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kGeoInfo.rate);
            return jSONObject;
        }
        return jSONObject;
    }
}
