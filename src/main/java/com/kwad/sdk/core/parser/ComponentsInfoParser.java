package com.kwad.sdk.core.parser;

import com.kwad.components.core.info.ComponentsInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ComponentsInfoParser implements JsonParser2 {
    private static void parseFields(ComponentsInfo componentsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        componentsInfo.count = jsonObject.optInt(StringCipher.decrypt("", ""));
        componentsInfo.time = jsonObject.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(ComponentsInfo componentsInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (componentsInfo.count != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), componentsInfo.count);
        }
        if (componentsInfo.time != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), componentsInfo.time);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((ComponentsInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((ComponentsInfo) jsonModel, jsonObject);
    }
}
