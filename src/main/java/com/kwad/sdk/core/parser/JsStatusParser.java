package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((JsStatusInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((JsStatusInfo) jsonModel, object);
    }

    private static void fromJson(JsStatusInfo jsStatusInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        jsStatusInfo.status = object.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(JsStatusInfo jsStatusInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (jsStatusInfo.status != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), jsStatusInfo.status);
        }
        return object;
    }
}
