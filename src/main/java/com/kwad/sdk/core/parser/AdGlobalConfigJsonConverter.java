package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdGlobalConfigJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdGlobalConfig((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdGlobalConfigJson((AdGlobalConfigInfo) jsonModel, jSONObject);
    }

    private static void parseAdGlobalConfig(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject buildAdGlobalConfigJson(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adGlobalConfigInfo.neoPageType);
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adGlobalConfigInfo.adVideoPreCacheConfig);
        return jSONObject;
    }
}
