package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.feature.adlist.AdListInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdListInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseJson((AdListInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((AdListInfo) jsonModel, jsonObject);
    }

    private static void parseJson(final AdListInfo adListInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adListInfo.tags = new ArrayList<>();
        final JSONArray tagArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); ++i) {
                adListInfo.tags.add((String) tagArray.opt(i));
            }
        }
        adListInfo.items = new ArrayList<>();
        final JSONArray itemArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
        if (itemArray != null) {
            for (int j = 0; j < itemArray.length(); ++j) {
                final AdListInfo.AdListItemInfo adListItemInfo = new AdListInfo.AdListItemInfo();
                adListItemInfo.parseJson(itemArray.optJSONObject(j));
                adListInfo.items.add(adListItemInfo);
            }
        }
    }

    private static JSONObject toJson(final AdListInfo adListInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adListInfo.tags);
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adListInfo.items);
        return jsonObject;
    }
}
