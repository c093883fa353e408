package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class il implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.i.a.a_2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.i.a.a_2) jsonModel, jsonObject);
    }

    private static void a(com.kwad.sdk.i.a.a_2 sdkVersionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        sdkVersionInfo.aKM = jsonObject.optInt(StringCipher.decrypt("", ""));
        sdkVersionInfo.sdkVersion = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(sdkVersionInfo.sdkVersion)) {
            sdkVersionInfo.sdkVersion = "";
        }
        sdkVersionInfo.aGE = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(sdkVersionInfo.aGE)) {
            sdkVersionInfo.aGE = "";
        }
    }

    private static JSONObject b(com.kwad.sdk.i.a.a_2 sdkVersionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int intValue = sdkVersionInfo.aKM;
        if (intValue != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), intValue);
        }
        String sdkVersion = sdkVersionInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), sdkVersionInfo.sdkVersion);
        }
        String stringValue = sdkVersionInfo.aGE;
        if (stringValue != null && !stringValue.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), sdkVersionInfo.aGE);
        }
        return jsonObject;
    }
}
