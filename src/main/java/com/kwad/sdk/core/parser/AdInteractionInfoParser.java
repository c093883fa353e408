package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdInteractionInfoParser implements JsonParser2 {
    private static void readFields(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adInteractionInfo.interactiveStyle = jsonObject.optInt(StringCipher.decrypt("", ""));
            adInteractionInfo.interactivityDefaultStyle = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
            adInteractionInfo.isMediaDisable = jsonObject.optBoolean(StringCipher.decrypt("", ""));
            adInteractionInfo.switchDefaultTime = jsonObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
            adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
            adInteractionInfo.shakeInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
            adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
            adInteractionInfo.rotateInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
            adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
            adInteractionInfo.slideInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
            adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            adInteractionInfo.splashActionBarInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
            adInteractionInfo.tkDefaultTimeout = jsonObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.interactiveStyle);
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.isMediaDisable);
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.switchDefaultTime);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.shakeInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.rotateInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.slideInfo);
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.splashActionBarInfo);
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adInteractionInfo.tkDefaultTimeout);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }
}
