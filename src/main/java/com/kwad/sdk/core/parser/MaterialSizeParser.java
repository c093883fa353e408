package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class MaterialSizeParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AdInfo.MaterialSize) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.MaterialSize) jsonModel, json);
    }

    private static void parseFromJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            return;
        }
        materialSize.width = json.optInt(StringCipher.decrypt("", ""));
        materialSize.height = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdInfo.MaterialSize materialSize, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialSize.width != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialSize.height);
        }
        return json;
    }
}
