package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ik implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((SDKInitMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((SDKInitMsg) jsonModel, jsonObject);
    }

    private static void a(SDKInitMsg sdkInitMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        sdkInitMsg.launchIntervalTime = jsonObject.optLong(StringCipher.decrypt("", ""));
        sdkInitMsg.totalDurationTime = jsonObject.optLong(StringCipher.decrypt("", ""));
        sdkInitMsg.initStatus = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        sdkInitMsg.errorReason = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(sdkInitMsg.errorReason)) {
            sdkInitMsg.errorReason = "";
        }
        sdkInitMsg.initCount = jsonObject.optInt(StringCipher.decrypt("", ""));
        sdkInitMsg.initProcess = jsonObject.optInt(StringCipher.decrypt("", ""));
        sdkInitMsg.initThread = jsonObject.optInt(StringCipher.decrypt("", ""));
        sdkInitMsg.intDynamicSDK = jsonObject.optInt(StringCipher.decrypt("", ""));
        sdkInitMsg.intBuildNumber = jsonObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject b(SDKInitMsg sdkInitMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long launchIntervalTime = sdkInitMsg.launchIntervalTime;
        if (launchIntervalTime != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), launchIntervalTime);
        }
        long totalDurationTime = sdkInitMsg.totalDurationTime;
        if (totalDurationTime != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), totalDurationTime);
        }
        com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), sdkInitMsg.initStatus);
        String errorReason = sdkInitMsg.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), sdkInitMsg.errorReason);
        }
        int initCount = sdkInitMsg.initCount;
        if (initCount != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), initCount);
        }
        int initProcess = sdkInitMsg.initProcess;
        if (initProcess != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), initProcess);
        }
        int initThread = sdkInitMsg.initThread;
        if (initThread != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), initThread);
        }
        int intDynamicSDK = sdkInitMsg.intDynamicSDK;
        if (intDynamicSDK != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), intDynamicSDK);
        }
        int intBuildNumber = sdkInitMsg.intBuildNumber;
        if (intBuildNumber != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), intBuildNumber);
        }
        return jsonObject;
    }
}
