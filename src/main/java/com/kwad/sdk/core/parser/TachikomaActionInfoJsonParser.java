package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaActionInfoJsonParser implements JsonParser2 {
    private static void parseTachikomaAction(TachikomaActionInfo tachikomaActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaActionInfo.actionName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.actionName)) {
            tachikomaActionInfo.actionName = "";
        }
        tachikomaActionInfo.actionType = jSONObject.optInt(StringCipher.decrypt("", ""));
        tachikomaActionInfo.actionFlag = jSONObject.optInt(StringCipher.decrypt("", ""));
        tachikomaActionInfo.actionUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.actionUrl)) {
            tachikomaActionInfo.actionUrl = "";
        }
    }

    private static JSONObject toJsonTachikomaAction(TachikomaActionInfo tachikomaActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = tachikomaActionInfo.actionName;
        if (str != null && !str.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), tachikomaActionInfo.actionName);
        }
        int i = tachikomaActionInfo.actionType;
        if (i != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i);
        }
        int i2 = tachikomaActionInfo.actionFlag;
        if (i2 != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i2);
        }
        String str2 = tachikomaActionInfo.actionUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), tachikomaActionInfo.actionUrl);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaAction((TachikomaActionInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonTachikomaAction((TachikomaActionInfo) jsonModel, jSONObject);
    }
}
