package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdPreloadInfoAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.AdPreloadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdPreloadInfo) model, json);
    }

    private static void fromJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "null" for a JSON null; an empty string is stored instead
        adPreloadInfo.preloadId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
            adPreloadInfo.preloadId = "";
        }
        adPreloadInfo.preloadType = json.optInt(StringCipher.decrypt("", ""));
        adPreloadInfo.preloadTips = json.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
        adPreloadInfo.validityPeriod = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }

    private static JSONObject toJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject object) {
        JSONObject result = object;
        if (object == null) {
            result = new JSONObject();
        }
        String preloadId = adPreloadInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adPreloadInfo.preloadId);
        }
        if (adPreloadInfo.preloadType != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adPreloadInfo.preloadType);
        }
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adPreloadInfo.preloadTips);
        JsonUtils2.putValue(result, StringCipher.decrypt("", ""), adPreloadInfo.validityPeriod);
        return result;
    }
}
