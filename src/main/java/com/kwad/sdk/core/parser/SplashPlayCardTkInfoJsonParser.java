package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashPlayCardTkInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject jsonInfo = toJsonInfo((AdMatrixInfo.SplashPlayCardTKInfo) jsonModel, json);
        return jsonInfo;
    }

    private static void parseInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashPlayCardTKInfo.tkTimeout = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
    }

    private static JSONObject toJsonInfo(AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashPlayCardTKInfo.tkTimeout);
        return json;
    }
}
