package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.bridge.data.WebViewAdInfo;
import com.kwad.sdk.core.webview.bridge.data.WebViewPayload;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class WebViewAdInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFromJson((WebViewAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewAdInfo) jsonModel, jSONObject);
    }

    private static void parseFromJson(WebViewAdInfo webViewAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewAdInfo.clicked = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        webViewAdInfo.area = jSONObject.optInt(StringCipher.decrypt("", ""));
        webViewAdInfo.position = jSONObject.optInt(StringCipher.decrypt("", ""));
        webViewAdInfo.actionType = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        webViewAdInfo.payload = new WebViewPayload();
        webViewAdInfo.payload.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        webViewAdInfo.reportEnabled = jSONObject.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")).booleanValue());
        webViewAdInfo.creativeId = jSONObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
        webViewAdInfo.extraData = jSONObject.optString(StringCipher.decrypt("", ""));
        // optString yields "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(webViewAdInfo.extraData)) {
            webViewAdInfo.extraData = "";
        }
        webViewAdInfo.convertType = jSONObject.optInt(StringCipher.decrypt("", ""));
        webViewAdInfo.adStyle = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        webViewAdInfo.needConfirm = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        webViewAdInfo.silent = jSONObject.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(WebViewAdInfo webViewAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (webViewAdInfo.clicked) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.clicked);
        }
        if (webViewAdInfo.area != 0) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.area);
        }
        if (webViewAdInfo.position != 0) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.position);
        }
        JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.actionType);
        JsonUtils.putModel(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.payload);
        JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.reportEnabled);
        JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.creativeId);
        String str = webViewAdInfo.extraData;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.extraData);
        }
        if (webViewAdInfo.convertType != 0) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.convertType);
        }
        JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.adStyle);
        if (webViewAdInfo.needConfirm) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.needConfirm);
        }
        if (webViewAdInfo.silent) {
            JsonUtils.putValue(jSONObject,StringCipher.decrypt("", ""), webViewAdInfo.silent);
        }
        return jSONObject;
    }
}
