package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InstalledActivateInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.InstalledActivateInfo) model, jSONObject);
    }

    private static void parseFields(final AdMatrixInfo.InstalledActivateInfo installedActivateInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        installedActivateInfo.cardSwitch = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        installedActivateInfo.showTime = jSONObject.optLong(StringCipher.decrypt("", ""));
    }
    
    private static JSONObject buildJson(final AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (installedActivateInfo.cardSwitch) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), installedActivateInfo.showTime);
        }
        return jSONObject;
    }
}
