package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NeoVideoInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((AdMatrixInfo.NeoVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((AdMatrixInfo.NeoVideoInfo) model, json);
    }

    private static void readJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject writeJson(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putModel(json, StringCipher.decrypt("", ""), neoVideoInfo.interactionInfo);
        return json;
    }
}
