package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ThreeIntParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.JsFieldHandler.IntParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.JsFieldHandler.IntParams) jsonModel, json);
    }

    private static void fromJson(com.kwad.components.core.webview.jshandler.JsFieldHandler.IntParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.firstInt = json.optInt(StringCipher.decrypt("", ""));
        params.secondInt = json.optInt(StringCipher.decrypt("", ""));
        params.thirdInt = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.JsFieldHandler.IntParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.firstInt != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.firstInt);
        }
        if (params.secondInt != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.secondInt);
        }
        if (params.thirdInt != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.thirdInt);
        }
        return json;
    }
}
