package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the fields of an {@link AdVideoPreCacheConfig} as JSON.
 */
public final class AdVideoPreCacheConfigConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel json, JSONObject object) {
        readFields((AdVideoPreCacheConfig) json, object);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject object) {
        return writeFields((AdVideoPreCacheConfig) json, object);
    }

    private static void readFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject object) {
        if (object == null) {
            return;
        }
        adVideoPreCacheConfig.adVideoPreCacheSize = object.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        adVideoPreCacheConfig.continueLoadingAll = object.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(AdVideoPreCacheConfig adVideoPreCacheConfig, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        JsonHelper.putValue(object, StringCipher.decrypt("", ""), adVideoPreCacheConfig.adVideoPreCacheSize);
        if (adVideoPreCacheConfig.continueLoadingAll) {
            JsonHelper.putValue(object, StringCipher.decrypt("", ""), adVideoPreCacheConfig.continueLoadingAll);
        }
        return object;
    }
}
