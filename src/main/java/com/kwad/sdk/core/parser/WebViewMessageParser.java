package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.WebViewMessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelParser;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewMessageParser implements JsonModelParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((WebViewMessageHandler.MessageData) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewMessageHandler.MessageData) jsonModel, json);
    }

    private static void parseFromJson(WebViewMessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            return;
        }
        messageData.message = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(messageData.message)) {
            messageData.message = "";
        }
    }

    private static JSONObject toJson(WebViewMessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String message = messageData.message;
        if (message != null && !message.equals("")) {
            JsonHelper.putValue(json, StringCipher.decrypt("", ""), messageData.message);
        }
        return json;
    }
}
