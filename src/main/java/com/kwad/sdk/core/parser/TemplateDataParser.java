package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TemplateDataParser implements JsonParser2 {
    private static void readJson(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateData.templateShowTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        templateData.templateDelayTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        templateData.data = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    private static JSONObject writeJson(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (templateData.templateShowTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), templateData.templateDelayTime);
        }
        if (templateData.data != null && !templateData.data.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), templateData.data);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }
}
