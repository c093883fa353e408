package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.JsResultHandler.JsCallResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ResultStatusJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        readFields((JsCallResult) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return writeFields((JsCallResult) jsonObject, json);
    }

    private static void readFields(JsCallResult jsCallResult, JSONObject json) {
        if (json == null) {
            return;
        }
        jsCallResult.status = json.optInt(StringCipher.decrypt("", ""));
        jsCallResult.errorMsg = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsCallResult.errorMsg)) {
            jsCallResult.errorMsg = "";
        }
    }

    private static JSONObject writeFields(JsCallResult jsCallResult, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (jsCallResult.status != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), jsCallResult.status);
        }
        if (jsCallResult.errorMsg != null && !jsCallResult.errorMsg.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), jsCallResult.errorMsg);
        }
        return result;
    }
}
