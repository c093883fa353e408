package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaViewInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readTachikomaViewInfo((TachikomaViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTachikomaViewInfo((TachikomaViewInfo) model, json);
    }

    private static void readTachikomaViewInfo(TachikomaViewInfo viewInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        viewInfo.height = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeTachikomaViewInfo(TachikomaViewInfo viewInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (viewInfo.height != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), viewInfo.height);
        }
        return json;
    }
}
