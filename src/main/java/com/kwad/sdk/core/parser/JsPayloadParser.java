package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsPayloadParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.JsPayloadHandler.Params) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.JsPayloadHandler.Params) jsonModel, json);
    }

    private static void fromJson(com.kwad.components.core.webview.jshandler.JsPayloadHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.data = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.data)) {
            params.data = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.JsPayloadHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.data != null && !params.data.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.data);
        }
        return json;
    }
}
