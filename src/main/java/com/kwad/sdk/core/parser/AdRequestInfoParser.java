package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdRequestInfoParser implements JsonParser2 {
    private static void readJson(AdRequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        requestInfo.adStyle = jSONObject.optInt(StringCipher.decrypt("", ""));
        requestInfo.taskType = jSONObject.optInt(StringCipher.decrypt("", ""));
        requestInfo.count = jSONObject.optInt(StringCipher.decrypt("", ""));
        requestInfo.requestTime = jSONObject.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(AdRequestInfo requestInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (requestInfo.adStyle != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), requestInfo.adStyle);
        }
        if (requestInfo.taskType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), requestInfo.taskType);
        }
        if (requestInfo.count != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), requestInfo.count);
        }
        if (requestInfo.requestTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), requestInfo.requestTime);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdRequestInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdRequestInfo) jsonModel, jSONObject);
    }
}
