package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdTrackInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTrackInfo((AdInfo.AdTrackInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildTrackInfoJson((AdInfo.AdTrackInfo) model, jsonObject);
    }

    private static void parseTrackInfo(AdInfo.AdTrackInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        info.type = jsonObject.optInt(StringCipher.decrypt("", ""));
        info.urls = new ArrayList<String>();
        JSONArray urlArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); ++i) {
                info.urls.add((String) urlArray.opt(i));
            }
        }
    }

    private static JSONObject buildTrackInfoJson(AdInfo.AdTrackInfo info, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new JSONObject();
        }

        if (info.type != 0) {
            JsonUtils.putValue(result, StringCipher.decrypt("", ""), info.type);
        }

        JsonUtils.putValue(result, StringCipher.decrypt("", ""), info.urls);
        return result;
    }
}
