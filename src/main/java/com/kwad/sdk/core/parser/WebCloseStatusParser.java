package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebCloseStatusParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        fromJson((WebCloseStatus) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return toJson((WebCloseStatus) jsonModel, object);
    }

    private static void fromJson(WebCloseStatus webCloseStatus, JSONObject object) {
        if (object == null) {
            return;
        }
        webCloseStatus.interactSuccess = object.optBoolean(StringCipher.decrypt("", ""));
        webCloseStatus.closeType = object.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(WebCloseStatus webCloseStatus, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        if (webCloseStatus.interactSuccess) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webCloseStatus.interactSuccess);
        }
        if (webCloseStatus.closeType != 0) {
            JsonUtils2.putValue(object, StringCipher.decrypt("", ""), webCloseStatus.closeType);
        }
        return object;
    }
}
