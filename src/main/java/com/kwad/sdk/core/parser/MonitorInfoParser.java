package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.model.MonitorItem;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class MonitorInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel model, JSONObject json) {
        fillFromJson((MonitorItem) model, json);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((MonitorItem) model, json);
    }

    private static void fillFromJson(MonitorItem monitorItem, JSONObject json) {
        if (json == null) {
            return;
        }
        monitorItem.appId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.appId)) {
            monitorItem.appId = "";
        }
        monitorItem.appName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.appName)) {
            monitorItem.appName = "";
        }
        monitorItem.appVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.appVersion)) {
            monitorItem.appVersion = "";
        }
        monitorItem.sdkVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.sdkVersion)) {
            monitorItem.sdkVersion = "";
        }
        monitorItem.deviceId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.deviceId)) {
            monitorItem.deviceId = "";
        }
        monitorItem.userId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.userId)) {
            monitorItem.userId = "";
        }
        monitorItem.extra = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(monitorItem.extra)) {
            monitorItem.extra = "";
        }
    }

    private static JSONObject toJson(MonitorItem monitorItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appId = monitorItem.appId;
        if (appId != null && !appId.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.appId);
        }
        String appName = monitorItem.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.appName);
        }
        String appVersion = monitorItem.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.appVersion);
        }
        String sdkVersion = monitorItem.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.sdkVersion);
        }
        String deviceId = monitorItem.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.deviceId);
        }
        String userId = monitorItem.userId;
        if (userId != null && !userId.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.userId);
        }
        String extra = monitorItem.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), monitorItem.extra);
        }
        return json;
    }
}
