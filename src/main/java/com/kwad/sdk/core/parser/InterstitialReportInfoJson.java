package com.kwad.sdk.core.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InterstitialReportInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((InterstitialReportInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((InterstitialReportInfo) jsonModel, jSONObject);
    }

    private static void parse(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialReportInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialReportInfo.type = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialReportInfo.loadDataTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.renderDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.renderType = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialReportInfo.expectedRenderType = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialReportInfo.materialType = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialReportInfo.downloadDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.downloadType = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialReportInfo.downloadSize = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.creativeId = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.videoUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.playStartedDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.abParams = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.callbackType = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.clickSceneType = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.itemClickType = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialReportInfo.visiblePercent = jSONObject.optDouble(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(InterstitialReportInfo interstitialReportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialReportInfo.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.creativeId);
        }
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.itemClickType);
        }
        if (interstitialReportInfo.visiblePercent != 0.0d) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialReportInfo.visiblePercent);
            return jSONObject;
        }
        return jSONObject;
    }
}
