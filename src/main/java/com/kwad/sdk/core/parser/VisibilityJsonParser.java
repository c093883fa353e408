package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class VisibilityJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((VisibilityInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((VisibilityInfo) jsonModel, json);
    }

    private static void parseFields(VisibilityInfo visibilityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        visibilityInfo.visibility = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(VisibilityInfo visibilityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int visibility = visibilityInfo.visibility;
        if (visibility != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), visibility);
        }
        return json;
    }
}
