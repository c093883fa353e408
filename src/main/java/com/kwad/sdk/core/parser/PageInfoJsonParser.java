package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PageInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        readFields((PageInfo) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return writeFields((PageInfo) jsonObject, json);
    }

    private static void readFields(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        pageInfo.pageType = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(PageInfo pageInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (pageInfo.pageType != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), pageInfo.pageType);
        }
        return result;
    }
}
