package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.data.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewRectParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readWebViewRect((WebViewRect) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeWebViewRect((WebViewRect) model, json);
    }

    private static void readWebViewRect(WebViewRect webViewRect, JSONObject json) {
        if (json == null) {
            return;
        }
        webViewRect.x = json.optDouble(StringCipher.decrypt("", ""));
        webViewRect.y = json.optDouble(StringCipher.decrypt("", ""));
        webViewRect.width = json.optInt(StringCipher.decrypt("", ""));
        webViewRect.height = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeWebViewRect(WebViewRect webViewRect, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (webViewRect.x != 0.0d) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webViewRect.x);
        }
        if (webViewRect.y != 0.0d) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webViewRect.y);
        }
        if (webViewRect.width != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webViewRect.width);
        }
        if (webViewRect.height != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), webViewRect.height);
        }
        return json;
    }
}
