package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseJson((TachikomaInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((TachikomaInfo) jsonModel, jsonObject);
    }

    private static void parseJson(final TachikomaInfo tachikomaInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tachikomaInfo.type = jsonObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(final TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaInfo.type != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), tachikomaInfo.type);
        }
        return jsonObject;
    }
}
