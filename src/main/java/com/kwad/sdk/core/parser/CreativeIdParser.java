package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CreativeIdParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params) jsonModel, json);
    }

    private static void fromJson(com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.creativeId = json.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.CreativeIdHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.creativeId);
        return json;
    }
}
