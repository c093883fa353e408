package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class H5ConfigParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.H5Config) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.H5Config) jsonModel, json);
    }

    private static void fromJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        h5Config.apiMisTouch = json.optInt(StringCipher.decrypt("", ""));
        h5Config.apiAdTag = json.optInt(StringCipher.decrypt("", ""));
        h5Config.apiBreathLamp = json.optInt(StringCipher.decrypt("", ""));
        h5Config.tagTip = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }
        h5Config.aggregateMiddlePageShowPathSwitch = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (h5Config.apiMisTouch != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), h5Config.apiMisTouch);
        }
        if (h5Config.apiAdTag != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), h5Config.apiAdTag);
        }
        if (h5Config.apiBreathLamp != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), h5Config.apiBreathLamp);
        }
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), h5Config.tagTip);
        }
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), h5Config.aggregateMiddlePageShowPathSwitch);
        }
        return json;
    }
}
