package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.module.model.matrix.AdMatrixSubInfo;
import com.kwad.sdk.module.model.matrix.SubTemplate;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class MatrixTemplateGroupParser implements JsonParser2 {
    private static void readJson(AdMatrixSubInfo adMatrixSubInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adMatrixSubInfo.name = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adMatrixSubInfo.name)) {
            adMatrixSubInfo.name = "";
        }
        adMatrixSubInfo.enabled = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        adMatrixSubInfo.templates = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                SubTemplate subTemplate = new SubTemplate();
                subTemplate.parseJson(optJSONArray.optJSONObject(i));
                adMatrixSubInfo.templates.add(subTemplate);
            }
        }
    }

    private static JSONObject writeJson(AdMatrixSubInfo adMatrixSubInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adMatrixSubInfo.name != null && !adMatrixSubInfo.name.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adMatrixSubInfo.name);
        }
        if (adMatrixSubInfo.enabled) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adMatrixSubInfo.enabled);
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adMatrixSubInfo.templates);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((AdMatrixSubInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((AdMatrixSubInfo) jsonModel, jSONObject);
    }
}
