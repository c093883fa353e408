package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewCommercialMsgParser
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((WebViewCommercialMsg) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewCommercialMsg) model, json);
    }

    private static void fromJson(WebViewCommercialMsg obj, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns the text "null" for JSON null values
        obj.category = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.category)) {
            obj.category = "";
        }
        obj.tag = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.tag)) {
            obj.tag = "";
        }
        obj.primaryKey = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.primaryKey)) {
            obj.primaryKey = "";
        }
        obj.msg = json.optJSONObject(StringCipher.decrypt("", ""));
        obj.extraParam = json.optJSONObject(StringCipher.decrypt("", ""));
        obj.eventId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.eventId)) {
            obj.eventId = "";
        }
        obj.rate = json.optDouble(StringCipher.decrypt("", ""));
        obj.suffixRatio = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.suffixRatio)) {
            obj.suffixRatio = "";
        }
    }

    private static JSONObject toJson(WebViewCommercialMsg obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if ((obj.category != null) && (!obj.category.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.category);
        }
        if ((obj.tag != null) && (!obj.tag.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.tag);
        }
        if ((obj.primaryKey != null) && (!obj.primaryKey.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.primaryKey);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.msg);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.extraParam);
        if ((obj.eventId != null) && (!obj.eventId.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.eventId);
        }
        if (obj.rate != 0.0D) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.rate);
        }
        if ((obj.suffixRatio != null) && (!obj.suffixRatio.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.suffixRatio);
        }
        return json;
    }
}
