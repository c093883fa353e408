package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WidgetAdInfoParser
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) model, json);
    }

    private static void fromJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }

        // optString returns the text "null" for JSON null values
        obj.widgetAdIcon = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(obj.widgetAdIcon)) {
            obj.widgetAdIcon = "";
        }
        obj.downloadStartLabel = json.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
        obj.downloadOngoingLabel = json.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
        obj.downloadResumeLabel = json.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
        obj.installAppLabel = json.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
        obj.openAppLabel = json.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
        obj.type = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if ((obj.widgetAdIcon != null) && (!obj.widgetAdIcon.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.widgetAdIcon);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.downloadStartLabel);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.downloadOngoingLabel);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.downloadResumeLabel);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.installAppLabel);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.openAppLabel);
        if (obj.type != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), obj.type);
        }
        return json;
    }
}
