package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;
import com.kwad.components.core.webview.jshandler.model.WebViewJsInfo;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewJsInfoAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        fromJson((WebViewJsInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewJsInfo) model, json);
    }

    private static void fromJson(WebViewJsInfo webViewJsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields "null" for a JSON null; an empty string is stored instead
        webViewJsInfo.mainText = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webViewJsInfo.mainText)) {
            webViewJsInfo.mainText = "";
        }
        webViewJsInfo.subText = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webViewJsInfo.subText)) {
            webViewJsInfo.subText = "";
        }
        webViewJsInfo.extraText = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(webViewJsInfo.extraText)) {
            webViewJsInfo.extraText = "";
        }
    }

    private static JSONObject toJson(WebViewJsInfo webViewJsInfo, JSONObject object) {
        JSONObject result = object;
        if (object == null) {
            result = new JSONObject();
        }
        String mainText = webViewJsInfo.mainText;
        if (mainText != null && !mainText.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), webViewJsInfo.mainText);
        }
        String subText = webViewJsInfo.subText;
        if (subText != null && !subText.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), webViewJsInfo.subText);
        }
        String extraText = webViewJsInfo.extraText;
        if (extraText != null && !extraText.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), webViewJsInfo.extraText);
        }
        return result;
    }
}
