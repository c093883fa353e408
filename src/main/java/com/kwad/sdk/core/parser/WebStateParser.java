package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.WebStateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebStateParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((WebStateInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((WebStateInfo) jsonModel, object);
    }

    private static void fromJson(WebStateInfo webStateInfo, JSONObject object) {
        if (object == null) {
            return;
        }
        webStateInfo.state = object.optInt(StringCipher.decrypt("", ""));
        webStateInfo.isShown = object.optBoolean(StringCipher.decrypt("", ""));
        webStateInfo.isLoaded = object.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(WebStateInfo webStateInfo, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (webStateInfo.state != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webStateInfo.state);
        }
        if (webStateInfo.isShown) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webStateInfo.isShown);
        }
        if (webStateInfo.isLoaded) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webStateInfo.isLoaded);
        }
        return object;
    }
}
