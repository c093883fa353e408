package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportJsonConverter
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel reportEvent, JSONObject jSONObject) {
        readFields((com.kwad.sdk.core.report.ReportEvent) reportEvent, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel reportEvent, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.report.ReportEvent) reportEvent, jSONObject);
    }

    private static void readFields(com.kwad.sdk.core.report.ReportEvent reportEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportEvent.timestamp = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.sessionId = jSONObject.optString(StringCipher.decrypt("", ""));
        // optString returns the text "null" for a JSON null value; store it as empty
        if (JSONObject.NULL.toString().equals(reportEvent.sessionId)) {
            reportEvent.sessionId = "";
        }
        reportEvent.sessionSequence = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.actionSequence = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.actionType = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.actionPayload = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.actionPayload)) {
            reportEvent.actionPayload = "";
        }
        reportEvent.llsid = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.extraParams = jSONObject.optJSONObject(StringCipher.decrypt("", ""));
        reportEvent.clientParams = jSONObject.optJSONObject(StringCipher.decrypt("", ""));
        reportEvent.posId = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.contentType = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.realShowType = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.photoId = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.position = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.playDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.stayDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.totalDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.loadDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.blockDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.bufferDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.bufferCount = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.startDelay = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.renderDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.contentSourceType = jSONObject.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        reportEvent.scene = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.entryPageSource = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.entryPageSource)) {
            reportEvent.entryPageSource = "";
        }
        reportEvent.urlPackage = new URLPackage();
        reportEvent.urlPackage.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        reportEvent.referUrlPackage = new URLPackage();
        reportEvent.referUrlPackage.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        reportEvent.sourceId = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.elementName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.elementName)) {
            reportEvent.elementName = "";
        }
        reportEvent.clickPositions = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        reportEvent.showItems = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        reportEvent.reportCounter = new com.kwad.sdk.core.report.ReportEvent.ReportCounter();
        reportEvent.reportCounter.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        reportEvent.retryCount = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.loadStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.playStatus = jSONObject.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        reportEvent.adSource = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.interactionType = jSONObject.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        reportEvent.eventPayload = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.eventPayload)) {
            reportEvent.eventPayload = "";
        }
        reportEvent.errorMsg = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.errorMsg)) {
            reportEvent.errorMsg = "";
        }
        reportEvent.errorCode = jSONObject.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        reportEvent.creativeId = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.materialUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.materialUrl)) {
            reportEvent.materialUrl = "";
        }
        reportEvent.mediaInfo = jSONObject.optJSONObject(StringCipher.decrypt("", ""));
        reportEvent.urlList = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        reportEvent.downloadDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.pageType = jSONObject.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        reportEvent.viewWidth = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.viewHeight = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.orientation = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.trackUrls = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        reportEvent.autoPlay = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        reportEvent.pageName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.pageName)) {
            reportEvent.pageName = "";
        }
        reportEvent.downloadStatus = jSONObject.optInt(StringCipher.decrypt("", ""),
                new Integer(StringCipher.decrypt("", "")).intValue());
        reportEvent.clickTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.responseTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.clickType = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.adStyle = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.adStyle)) {
            reportEvent.adStyle = "";
        }
        reportEvent.requestTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.loadTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.renderTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.finishTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.taskName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.taskName)) {
            reportEvent.taskName = "";
        }
        reportEvent.source = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.source)) {
            reportEvent.source = "";
        }
        reportEvent.startTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.endTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.resultCode = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.eventList = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        reportEvent.costTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.timeline = jSONObject.optJSONArray(StringCipher.decrypt("", ""));
        reportEvent.extraInfo = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.extraInfo)) {
            reportEvent.extraInfo = "";
        }
        reportEvent.tabName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.tabName)) {
            reportEvent.tabName = "";
        }
        reportEvent.abTestParams = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.abTestParams)) {
            reportEvent.abTestParams = "";
        }
        reportEvent.deepLinkUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.deepLinkUrl)) {
            reportEvent.deepLinkUrl = "";
        }
        reportEvent.launchSource = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.launchSource)) {
            reportEvent.launchSource = "";
        }
        reportEvent.cacheStatus = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.cacheKey = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.cacheKey)) {
            reportEvent.cacheKey = "";
        }
        reportEvent.requestId = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.requestId)) {
            reportEvent.requestId = "";
        }
        reportEvent.trace = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.trace)) {
            reportEvent.trace = "";
        }
        reportEvent.networkType = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.batteryLevel = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.sdkVersion = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkVersion)) {
            reportEvent.sdkVersion = "";
        }
        reportEvent.sdkApiVersion = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.sdkApiVersion)) {
            reportEvent.sdkApiVersion = "";
        }
        reportEvent.pluginVersion = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.pluginVersion)) {
            reportEvent.pluginVersion = "";
        }
        reportEvent.sdkType = jSONObject.optInt(StringCipher.decrypt("", ""));
        reportEvent.memorySize = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.storageSize = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.materialSize = jSONObject.optLong(StringCipher.decrypt("", ""));
        reportEvent.clientInfo = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.clientInfo)) {
            reportEvent.clientInfo = "";
        }
        reportEvent.serverInfo = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(reportEvent.serverInfo)) {
            reportEvent.serverInfo = "";
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.core.report.ReportEvent reportEvent,
                                          JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (reportEvent.timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.timestamp);
        }
        if (reportEvent.sessionId != null && !reportEvent.sessionId.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.sessionId);
        }
        if (reportEvent.sessionSequence != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.sessionSequence);
        }
        if (reportEvent.actionSequence != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.actionSequence);
        }
        if (reportEvent.actionType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.actionType);
        }
        if (reportEvent.actionPayload != null && !reportEvent.actionPayload.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.actionPayload);
        }
        if (reportEvent.llsid != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.llsid);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.extraParams);
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.clientParams);
        if (reportEvent.posId != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.posId);
        }
        if (reportEvent.contentType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.contentType);
        }
        if (reportEvent.realShowType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.realShowType);
        }
        if (reportEvent.photoId != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.photoId);
        }
        if (reportEvent.position != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.position);
        }
        if (reportEvent.playDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.playDuration);
        }
        if (reportEvent.stayDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.stayDuration);
        }
        if (reportEvent.totalDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.totalDuration);
        }
        if (reportEvent.loadDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.loadDuration);
        }
        if (reportEvent.blockDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.blockDuration);
        }
        if (reportEvent.bufferDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.bufferDuration);
        }
        if (reportEvent.bufferCount != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.bufferCount);
        }
        if (reportEvent.startDelay != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.startDelay);
        }
        if (reportEvent.renderDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.renderDuration);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.contentSourceType);
        if (reportEvent.scene != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.scene);
        }
        if (reportEvent.entryPageSource != null && !reportEvent.entryPageSource.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.entryPageSource);
        }
        com.kwad.sdk.utils.JsonUtils2.putJsonModel(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.urlPackage);
        com.kwad.sdk.utils.JsonUtils2.putJsonModel(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.referUrlPackage);
        if (reportEvent.sourceId != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.sourceId);
        }
        if (reportEvent.elementName != null && !reportEvent.elementName.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.elementName);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.clickPositions);
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.showItems);
        com.kwad.sdk.utils.JsonUtils2.putJsonModel(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.reportCounter);
        if (reportEvent.retryCount != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.retryCount);
        }
        if (reportEvent.loadStatus != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.loadStatus);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.playStatus);
        if (reportEvent.adSource != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.adSource);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.interactionType);
        if (reportEvent.eventPayload != null && !reportEvent.eventPayload.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.eventPayload);
        }
        if (reportEvent.errorMsg != null && !reportEvent.errorMsg.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.errorMsg);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.errorCode);
        if (reportEvent.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.creativeId);
        }
        if (reportEvent.materialUrl != null && !reportEvent.materialUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.materialUrl);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.mediaInfo);
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.urlList);
        if (reportEvent.downloadDuration != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.downloadDuration);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.pageType);
        if (reportEvent.viewWidth != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.viewWidth);
        }
        if (reportEvent.viewHeight != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.viewHeight);
        }
        if (reportEvent.orientation != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.orientation);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.trackUrls);
        if (reportEvent.autoPlay) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.autoPlay);
        }
        if (reportEvent.pageName != null && !reportEvent.pageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.pageName);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.downloadStatus);
        if (reportEvent.clickTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.clickTime);
        }
        if (reportEvent.responseTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.responseTime);
        }
        if (reportEvent.clickType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.clickType);
        }
        if (reportEvent.adStyle != null && !reportEvent.adStyle.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.adStyle);
        }
        if (reportEvent.requestTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.requestTime);
        }
        if (reportEvent.loadTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.loadTime);
        }
        if (reportEvent.renderTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.renderTime);
        }
        if (reportEvent.finishTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.finishTime);
        }
        if (reportEvent.taskName != null && !reportEvent.taskName.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.taskName);
        }
        if (reportEvent.source != null && !reportEvent.source.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.source);
        }
        if (reportEvent.startTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.startTime);
        }
        if (reportEvent.endTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.endTime);
        }
        if (reportEvent.resultCode != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.resultCode);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.eventList);
        if (reportEvent.costTime != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.costTime);
        }
        com.kwad.sdk.utils.JsonUtils2.putValue(
                jSONObject,
                StringCipher.decrypt("", ""),
                reportEvent.timeline);
        if (reportEvent.extraInfo != null && !reportEvent.extraInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.extraInfo);
        }
        if (reportEvent.tabName != null && !reportEvent.tabName.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.tabName);
        }
        if (reportEvent.abTestParams != null && !reportEvent.abTestParams.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.abTestParams);
        }
        if (reportEvent.deepLinkUrl != null && !reportEvent.deepLinkUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.deepLinkUrl);
        }
        if (reportEvent.launchSource != null && !reportEvent.launchSource.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.launchSource);
        }
        if (reportEvent.cacheStatus != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.cacheStatus);
        }
        if (reportEvent.cacheKey != null && !reportEvent.cacheKey.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.cacheKey);
        }
        if (reportEvent.requestId != null && !reportEvent.requestId.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.requestId);
        }
        if (reportEvent.trace != null && !reportEvent.trace.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.trace);
        }
        if (reportEvent.networkType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.networkType);
        }
        if (reportEvent.batteryLevel != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.batteryLevel);
        }
        if (reportEvent.sdkVersion != null && !reportEvent.sdkVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.sdkVersion);
        }
        if (reportEvent.sdkApiVersion != null && !reportEvent.sdkApiVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.sdkApiVersion);
        }
        if (reportEvent.pluginVersion != null && !reportEvent.pluginVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.pluginVersion);
        }
        if (reportEvent.sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.sdkType);
        }
        if (reportEvent.memorySize != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.memorySize);
        }
        if (reportEvent.storageSize != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.storageSize);
        }
        if (reportEvent.materialSize != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.materialSize);
        }
        if (reportEvent.clientInfo != null && !reportEvent.clientInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(
                    jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.clientInfo);
        }
        if (reportEvent.serverInfo != null && !reportEvent.serverInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject,
                    StringCipher.decrypt("", ""),
                    reportEvent.serverInfo);
        }
        return jSONObject;
    }
}
