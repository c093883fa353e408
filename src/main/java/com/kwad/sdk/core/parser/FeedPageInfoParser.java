package com.kwad.sdk.core.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class FeedPageInfoParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((FeedPageInfo.MaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((FeedPageInfo.MaterialInfo) jsonModel, json);
    }

    private static void parseFromJson(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        materialInfo.materialType = json.optInt(StringCipher.decrypt("", ""));
        materialInfo.materialUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
            materialInfo.materialUrl = "";
        }
        materialInfo.creativeId = json.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (materialInfo.materialType != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialInfo.materialType);
        }
        String materialUrl = materialInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialInfo.materialUrl);
        }
        if (materialInfo.creativeId != 0) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), materialInfo.creativeId);
        }
        return json;
    }
}
