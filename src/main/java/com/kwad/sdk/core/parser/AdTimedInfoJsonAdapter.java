package com.kwad.sdk.core.parser;

import com.kwad.sdk.ad.info.model.AdTimedInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdTimedInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdTimedInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((AdTimedInfo) model, jSONObject);
    }

    private static void parseFields(final AdTimedInfo adTimedInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTimedInfo.time = jSONObject.optLong(StringCipher.decrypt("", ""));
        adTimedInfo.type = jSONObject.optInt(StringCipher.decrypt("", ""));
    }
    
    private static JSONObject buildJson(final AdTimedInfo adTimedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adTimedInfo.time != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), adTimedInfo.time);
        }
        if (adTimedInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), adTimedInfo.type);
        }
        return jSONObject;
    }
}
