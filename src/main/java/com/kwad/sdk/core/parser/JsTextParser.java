package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.JsTextHandler.JsTextInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsTextParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((JsTextInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((JsTextInfo) jsonModel, object);
    }

    private static void fromJson(JsTextInfo jsTextInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        jsTextInfo.text = object.optString(StringCipher.decrypt("", ""));
        // a JSON null comes back as the text "null"
        if (JSONObject.NULL.toString().equals(jsTextInfo.text)) {
            jsTextInfo.text = "";
        }
    }

    private static JSONObject toJson(JsTextInfo jsTextInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (jsTextInfo.text != null && !jsTextInfo.text.equals("")) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), jsTextInfo.text);
        }
        return object;
    }
}
