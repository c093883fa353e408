package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.SceneConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SceneJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        readFields((SceneConfig) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return writeFields((SceneConfig) jsonObject, json);
    }

    private static void readFields(SceneConfig sceneConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        sceneConfig.scene = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(SceneConfig sceneConfig, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (sceneConfig.scene != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), sceneConfig.scene);
        }
        return result;
    }
}
