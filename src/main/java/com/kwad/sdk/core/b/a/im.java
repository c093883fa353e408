package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class im implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.sdk.i.a.b) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.sdk.i.a.b) jsonModel, jsonObject);
    }

    private static void a(com.kwad.sdk.i.a.b reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        reportInfo.aKN = jsonObject.optInt(StringCipher.decrypt("", ""));
        reportInfo.aKO = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.aKO)) {
            reportInfo.aKO = "";
        }
        reportInfo.aKP = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.aKP)) {
            reportInfo.aKP = "";
        }
        reportInfo.aKQ = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.aKQ)) {
            reportInfo.aKQ = "";
        }
        reportInfo.aKR = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.aKR)) {
            reportInfo.aKR = "";
        }
        reportInfo.aKS = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportInfo.aKS)) {
            reportInfo.aKS = "";
        }
    }

    private static JSONObject b(com.kwad.sdk.i.a.b reportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int intValue = reportInfo.aKN;
        if (intValue != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), intValue);
        }
        String firstValue = reportInfo.aKO;
        if (firstValue != null && !firstValue.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), reportInfo.aKO);
        }
        String secondValue = reportInfo.aKP;
        if (secondValue != null && !secondValue.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), reportInfo.aKP);
        }
        String thirdValue = reportInfo.aKQ;
        if (thirdValue != null && !thirdValue.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), reportInfo.aKQ);
        }
        String fourthValue = reportInfo.aKR;
        if (fourthValue != null && !fourthValue.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), reportInfo.aKR);
        }
        String fifthValue = reportInfo.aKS;
        if (fifthValue != null && !fifthValue.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), reportInfo.aKS);
        }
        return jsonObject;
    }
}
