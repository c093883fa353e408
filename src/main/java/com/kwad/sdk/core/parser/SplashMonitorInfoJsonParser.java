package com.kwad.sdk.core.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashMonitorInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseInfo((SplashMonitorInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        JSONObject jsonInfo = toJsonInfo((SplashMonitorInfo) jsonModel, json);
        return jsonInfo;
    }

    private static void parseInfo(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashMonitorInfo.status = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.type = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.preloadId = json.optString(StringCipher.decrypt("", ""));
        String empty = "";
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = empty;
        }
        splashMonitorInfo.checkStatus = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.loadDataTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.beforeLoadDataTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.checkDataTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.costTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.ids = new ArrayList();
        JSONArray idsArray = json.optJSONArray(StringCipher.decrypt("", ""));
        int i = 0;
        if (idsArray != null) {
            for (int i2 = 0; i2 < idsArray.length(); i2++) {
                splashMonitorInfo.ids.add((String) idsArray.opt(i2));
            }
        }
        splashMonitorInfo.count = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.cacheValidTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.size = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.url = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = empty;
        }
        splashMonitorInfo.creativeId = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.materialType = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.totalCount = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.creativeIds = new ArrayList();
        JSONArray creativeIdsArray = json.optJSONArray(StringCipher.decrypt("", ""));
        if (creativeIdsArray != null) {
            for (int i3 = 0; i3 < creativeIdsArray.length(); i3++) {
                splashMonitorInfo.creativeIds.add((String) creativeIdsArray.opt(i3));
            }
        }
        splashMonitorInfo.preloadIds = new ArrayList();
        JSONArray preloadIdsArray = json.optJSONArray(StringCipher.decrypt("", ""));
        if (preloadIdsArray != null) {
            for (int i4 = 0; i4 < preloadIdsArray.length(); i4++) {
                splashMonitorInfo.preloadIds.add((String) preloadIdsArray.opt(i4));
            }
        }
        splashMonitorInfo.posId = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.viewSource = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.elementTypes = new ArrayList();
        JSONArray elementTypesArray = json.optJSONArray(StringCipher.decrypt("", ""));
        if (elementTypesArray != null) {
            while (i < elementTypesArray.length()) {
                splashMonitorInfo.elementTypes.add((Integer) elementTypesArray.opt(i));
                i++;
            }
        }
        splashMonitorInfo.interactiveStyle = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = empty;
        }
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = empty;
        }
        splashMonitorInfo.showEndTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.isRotateComposeTimeout = json.optBoolean(StringCipher.decrypt("", ""));
        splashMonitorInfo.tkDefaultTimeout = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.soSource = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.soLoadTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.offlineSource = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.offlineLoadTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.tkFileLoadTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.tkInitTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.tkRenderTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.nativeLoadTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.isWebTimeout = json.optBoolean(StringCipher.decrypt("", ""));
        splashMonitorInfo.webLoadTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.templateId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = empty;
        }
        splashMonitorInfo.templateVersionCode = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.tkTotalTime = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.actionType = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.callbackType = json.optInt(StringCipher.decrypt("", ""));
        splashMonitorInfo.tkRenderType = json.optLong(StringCipher.decrypt("", ""));
        splashMonitorInfo.loadProcessType = json.optLong(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJsonInfo(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashMonitorInfo.status != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.type);
        }
        String preloadId = splashMonitorInfo.preloadId;
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.checkStatus);
        }
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.costTime);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.size);
        }
        String url = splashMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.totalCount);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.creativeIds);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.preloadIds);
        if (splashMonitorInfo.posId != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.viewSource);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.elementTypes);
        String interactiveStyle = splashMonitorInfo.interactiveStyle;
        if (interactiveStyle != null && !interactiveStyle.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.interactiveStyle);
        }
        String interactivityDefaultStyle = splashMonitorInfo.interactivityDefaultStyle;
        if (interactivityDefaultStyle != null && !interactivityDefaultStyle.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.showEndTime);
        }
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.isRotateComposeTimeout);
        }
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.nativeLoadTime);
        }
        String webTimeoutKey = StringCipher.decrypt("", "");
        boolean isWebTimeout = splashMonitorInfo.isWebTimeout;
        if (isWebTimeout) {
            JsonUtils2.putValue(json, webTimeoutKey, isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.webLoadTime);
        }
        String templateId = splashMonitorInfo.templateId;
        if (templateId != null && !templateId.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.templateId);
        }
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.callbackType);
        }
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashMonitorInfo.loadProcessType);
        }
        return json;
    }
}
