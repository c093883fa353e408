package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CornerModelJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject);
    }

    private static void parse(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        kSAdJSCornerModel.topLeft = jSONObject.optDouble(StringCipher.decrypt("", ""));
        kSAdJSCornerModel.topRight = jSONObject.optDouble(StringCipher.decrypt("", ""));
        kSAdJSCornerModel.bottomRight = jSONObject.optDouble(StringCipher.decrypt("", ""));
        kSAdJSCornerModel.bottomLeft = jSONObject.optDouble(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (kSAdJSCornerModel.topLeft != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kSAdJSCornerModel.topLeft);
        }
        if (kSAdJSCornerModel.topRight != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kSAdJSCornerModel.topRight);
        }
        if (kSAdJSCornerModel.bottomRight != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kSAdJSCornerModel.bottomRight);
        }
        if (kSAdJSCornerModel.bottomLeft != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), kSAdJSCornerModel.bottomLeft);
            return jSONObject;
        }
        return jSONObject;
    }
}
