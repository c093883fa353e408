package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsHandlerParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsHandlerParamParser implements JsonParser2 {
    private static void readJson(JsHandlerParam jsHandlerParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsHandlerParam.resultCode = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(JsHandlerParam jsHandlerParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsHandlerParam.resultCode != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsHandlerParam.resultCode);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readJson((JsHandlerParam) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeJson((JsHandlerParam) jsonModel, jSONObject);
    }
}
