package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewLoadMsgParser
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((WebViewLoadMsg) model, json);
    }

    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((WebViewLoadMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson(model, json);
    }

    private static void fromJson(WebViewLoadMsg obj, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns the text "null" for JSON null values
        obj.url = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.url)) {
            obj.url = "";
        }
        obj.state = json.optInt(StringCipher.decrypt("", ""));
        obj.interval = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.interval)) {
            obj.interval = "";
        }
        obj.failReason = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.failReason)) {
            obj.failReason = "";
        }
        obj.costTime = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.costTime)) {
            obj.costTime = "";
        }
    }

    private static JSONObject toJson(WebViewLoadMsg obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if ((obj.url != null) && (!obj.url.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.url);
        }
        if (obj.state != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.state);
        }
        if ((obj.interval != null) && (!obj.interval.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.interval);
        }
        if ((obj.failReason != null) && (!obj.failReason.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.failReason);
        }
        if ((obj.costTime != null) && (!obj.costTime.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.costTime);
        }
        return json;
    }
}
