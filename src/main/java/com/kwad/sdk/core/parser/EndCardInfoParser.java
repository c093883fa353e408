package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class EndCardInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((AdMatrixInfo.EndCardInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdMatrixInfo.EndCardInfo) model, json);
    }

    private static void fillFromJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        endCardInfo.cardShowPlayCount = json.optInt(StringCipher.decrypt("", ""));
        endCardInfo.cardType = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int cardShowPlayCount = endCardInfo.cardShowPlayCount;
        if (cardShowPlayCount != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), cardShowPlayCount);
        }
        int cardType = endCardInfo.cardType;
        if (cardType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), cardType);
        }
        return json;
    }
}
