package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaViewInfoJsonParser implements JsonParser2 {
    private static void parseTachikomaView(TachikomaViewInfo2 tachikomaViewInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaViewInfo2.viewType = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonTachikomaView(TachikomaViewInfo2 tachikomaViewInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = tachikomaViewInfo2.viewType;
        if (i != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTachikomaView((TachikomaViewInfo2) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonTachikomaView((TachikomaViewInfo2) jsonModel, jSONObject);
    }
}
