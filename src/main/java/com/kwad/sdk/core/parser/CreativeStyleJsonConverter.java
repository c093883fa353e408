package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.CreativeStyleHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CreativeStyleJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCreativeStyle((CreativeStyleHandler.CreativeStyle) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCreativeStyleJson((CreativeStyleHandler.CreativeStyle) jsonModel, jSONObject);
    }

    private static void parseCreativeStyle(CreativeStyleHandler.CreativeStyle creativeStyle, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        creativeStyle.creativeId = jSONObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
        creativeStyle.adStyle = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }

    private static JSONObject buildCreativeStyleJson(CreativeStyleHandler.CreativeStyle creativeStyle, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), creativeStyle.creativeId);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), creativeStyle.adStyle);
        return jSONObject;
    }
}
