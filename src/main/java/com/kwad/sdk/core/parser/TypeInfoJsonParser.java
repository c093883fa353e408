package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.TypeInfoHandler.TypeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TypeInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((TypeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((TypeInfo) jsonModel, json);
    }

    private static void parseFields(TypeInfo typeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        typeInfo.type = json.optInt(StringCipher.decrypt("", ""));
        typeInfo.subType = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(TypeInfo typeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int type = typeInfo.type;
        if (type != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), type);
        }
        int subType = typeInfo.subType;
        if (subType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), subType);
        }
        return json;
    }
}
