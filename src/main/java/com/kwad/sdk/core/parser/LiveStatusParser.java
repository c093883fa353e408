package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class LiveStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params) jsonModel, json);
    }

    private static void fromJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.showLiveStatus = json.optInt(StringCipher.decrypt("", ""));
        params.showLiveStyle = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.LiveStatusHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.showLiveStatus != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.showLiveStatus);
        }
        if (params.showLiveStyle != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.showLiveStyle);
        }
        return json;
    }
}
