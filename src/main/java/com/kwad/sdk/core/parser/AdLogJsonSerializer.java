package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.adlog.AdLogs;
import com.kwad.sdk.core.adlog.model.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdLogJsonSerializer implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fillFromJson((AdLogInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdLogInfo) jsonModel, jSONObject);
    }

    private static void fillFromJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLogInfo.adTemplate = new AdTemplate();
        adLogInfo.adTemplate.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adLogInfo.extraInfo = jSONObject.optJSONObject(StringCipher.decrypt("", ""));
        adLogInfo.reportType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.clickType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.closeType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.elementType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.failReason = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.errorCode = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.errorMessage = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.errorMessage)) {
            adLogInfo.errorMessage = "";
        }
        adLogInfo.eventTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        adLogInfo.eventCount = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.eventDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        adLogInfo.adnType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.adnName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.adnName)) {
            adLogInfo.adnName = "";
        }
        adLogInfo.sceneType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.sceneId = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.sceneName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.sceneName)) {
            adLogInfo.sceneName = "";
        }
        adLogInfo.materialType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.materialUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.materialUrl)) {
            adLogInfo.materialUrl = "";
        }
        adLogInfo.renderType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.downloadSource = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.packageChanged = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.packageName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.packageName)) {
            adLogInfo.packageName = "";
        }
        adLogInfo.installedPackageName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.installedPackageName)) {
            adLogInfo.installedPackageName = "";
        }
        adLogInfo.installSource = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.cardType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.pageSource = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.pageSource)) {
            adLogInfo.pageSource = "";
        }
        adLogInfo.pageName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.pageName)) {
            adLogInfo.pageName = "";
        }
        adLogInfo.pageType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.pageStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.loadDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        adLogInfo.leaveTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        adLogInfo.showDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        adLogInfo.showType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.showCount = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.downloadStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.retryCount = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.logRecord = new AdLogs.AdLogRecord();
        adLogInfo.logRecord.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        adLogInfo.orderIndex = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.requestTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        adLogInfo.requestType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.requestResult = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.positionIndex = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.price = jSONObject.optDouble(StringCipher.decrypt("", ""));
        adLogInfo.sectionName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.sectionName)) {
            adLogInfo.sectionName = "";
        }
        adLogInfo.liveType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.liveStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.adxResult = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.playType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.playStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.playCount = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.triggerType = jSONObject.optInt(StringCipher.decrypt("", ""));
        adLogInfo.triggerName = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adLogInfo.triggerName)) {
            adLogInfo.triggerName = "";
        }
    }

    private static JSONObject toJson(AdLogInfo adLogInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adLogInfo.adTemplate);
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.extraInfo);
        if (adLogInfo.reportType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.reportType);
        }
        if (adLogInfo.clickType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.clickType);
        }
        if (adLogInfo.closeType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.closeType);
        }
        if (adLogInfo.elementType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.elementType);
        }
        if (adLogInfo.failReason != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.failReason);
        }
        if (adLogInfo.errorCode != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.errorCode);
        }
        if (!(adLogInfo.errorMessage == null || adLogInfo.errorMessage.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.errorMessage);
        }
        if (adLogInfo.eventTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.eventTime);
        }
        if (adLogInfo.eventCount != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.eventCount);
        }
        if (adLogInfo.eventDuration != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.eventDuration);
        }
        if (adLogInfo.adnType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.adnType);
        }
        if (!(adLogInfo.adnName == null || adLogInfo.adnName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.adnName);
        }
        if (adLogInfo.sceneType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.sceneType);
        }
        if (adLogInfo.sceneId != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.sceneId);
        }
        if (!(adLogInfo.sceneName == null || adLogInfo.sceneName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.sceneName);
        }
        if (adLogInfo.materialType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.materialType);
        }
        if (!(adLogInfo.materialUrl == null || adLogInfo.materialUrl.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.materialUrl);
        }
        if (adLogInfo.renderType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.renderType);
        }
        if (adLogInfo.downloadSource != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.downloadSource);
        }
        if (adLogInfo.packageChanged != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.packageChanged);
        }
        if (!(adLogInfo.packageName == null || adLogInfo.packageName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.packageName);
        }
        if (!(adLogInfo.installedPackageName == null || adLogInfo.installedPackageName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.installedPackageName);
        }
        if (adLogInfo.installSource != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.installSource);
        }
        if (adLogInfo.cardType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.cardType);
        }
        if (!(adLogInfo.pageSource == null || adLogInfo.pageSource.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.pageSource);
        }
        if (!(adLogInfo.pageName == null || adLogInfo.pageName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.pageName);
        }
        if (adLogInfo.pageType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.pageType);
        }
        if (adLogInfo.pageStatus != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.pageStatus);
        }
        if (adLogInfo.loadDuration != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.loadDuration);
        }
        if (adLogInfo.leaveTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.leaveTime);
        }
        if (adLogInfo.showDuration != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.showDuration);
        }
        if (adLogInfo.showType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.showType);
        }
        if (adLogInfo.showCount != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.showCount);
        }
        if (adLogInfo.downloadStatus != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.downloadStatus);
        }
        if (adLogInfo.retryCount != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.retryCount);
        }
        JsonUtils2.putModel(jSONObject, StringCipher.decrypt("", ""), adLogInfo.logRecord);
        if (adLogInfo.orderIndex != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.orderIndex);
        }
        if (adLogInfo.requestTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.requestTime);
        }
        if (adLogInfo.requestType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.requestType);
        }
        if (adLogInfo.requestResult != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.requestResult);
        }
        if (adLogInfo.positionIndex != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.positionIndex);
        }
        if (adLogInfo.price != 0.0d) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.price);
        }
        if (!(adLogInfo.sectionName == null || adLogInfo.sectionName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.sectionName);
        }
        if (adLogInfo.liveType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.liveType);
        }
        if (adLogInfo.liveStatus != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.liveStatus);
        }
        if (adLogInfo.adxResult != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.adxResult);
        }
        if (adLogInfo.playType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.playType);
        }
        if (adLogInfo.playStatus != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.playStatus);
        }
        if (adLogInfo.playCount != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.playCount);
        }
        if (adLogInfo.triggerType != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.triggerType);
        }
        if (!(adLogInfo.triggerName == null || adLogInfo.triggerName.equals(""))) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adLogInfo.triggerName);
        }
        return jSONObject;
    }
}
