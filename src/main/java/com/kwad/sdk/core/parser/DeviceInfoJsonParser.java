package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.params.WebViewJsParams.DeviceInfo;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class DeviceInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((DeviceInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((DeviceInfo) jsonModel, json);
    }

    private static void parseFields(DeviceInfo deviceInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; such values are stored as empty
        deviceInfo.imei = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.imei)) {
            deviceInfo.imei = "";
        }
        deviceInfo.osType = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.osVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.osVersion)) {
            deviceInfo.osVersion = "";
        }
        deviceInfo.androidId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.androidId)) {
            deviceInfo.androidId = "";
        }
        deviceInfo.apiLevel = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.sdkType = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.appVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.appVersion)) {
            deviceInfo.appVersion = "";
        }
        deviceInfo.appName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.appName)) {
            deviceInfo.appName = "";
        }
        deviceInfo.appId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.appId)) {
            deviceInfo.appId = "";
        }
        deviceInfo.brand = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.brand)) {
            deviceInfo.brand = "";
        }
        deviceInfo.oaid = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.oaid)) {
            deviceInfo.oaid = "";
        }
        deviceInfo.gaid = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.gaid)) {
            deviceInfo.gaid = "";
        }
        deviceInfo.deviceId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.deviceId)) {
            deviceInfo.deviceId = "";
        }
        deviceInfo.romVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.romVersion)) {
            deviceInfo.romVersion = "";
        }
        deviceInfo.model = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.model)) {
            deviceInfo.model = "";
        }
        deviceInfo.romType = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.romType)) {
            deviceInfo.romType = "";
        }
        deviceInfo.screenWidth = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.networkType = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.networkType)) {
            deviceInfo.networkType = "";
        }
        deviceInfo.carrierType = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.carrier = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.carrier)) {
            deviceInfo.carrier = "";
        }
        deviceInfo.language = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.language)) {
            deviceInfo.language = "";
        }
        deviceInfo.locale = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.locale)) {
            deviceInfo.locale = "";
        }
        deviceInfo.rooted = json.optBoolean(StringCipher.decrypt("", ""));
        deviceInfo.cpuCount = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.totalMemory = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.packageName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.packageName)) {
            deviceInfo.packageName = "";
        }
        deviceInfo.signature = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.signature)) {
            deviceInfo.signature = "";
        }
        deviceInfo.channel = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.channel)) {
            deviceInfo.channel = "";
        }
        deviceInfo.buildId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.buildId)) {
            deviceInfo.buildId = "";
        }
        deviceInfo.storageSize = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.orientation = json.optInt(StringCipher.decrypt("", ""));
        deviceInfo.userAgent = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(deviceInfo.userAgent)) {
            deviceInfo.userAgent = "";
        }
    }

    private static JSONObject buildJson(DeviceInfo deviceInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // only non-empty strings, non-zero numbers and true flags are written
        String imei = deviceInfo.imei;
        if (imei != null && !imei.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.imei);
        }
        int osType = deviceInfo.osType;
        if (osType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), osType);
        }
        String osVersion = deviceInfo.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.osVersion);
        }
        String androidId = deviceInfo.androidId;
        if (androidId != null && !androidId.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.androidId);
        }
        int apiLevel = deviceInfo.apiLevel;
        if (apiLevel != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), apiLevel);
        }
        int sdkType = deviceInfo.sdkType;
        if (sdkType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), sdkType);
        }
        String appVersion = deviceInfo.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.appVersion);
        }
        String appName = deviceInfo.appName;
        if (appName != null && !appName.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.appName);
        }
        String appId = deviceInfo.appId;
        if (appId != null && !appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.appId);
        }
        String brand = deviceInfo.brand;
        if (brand != null && !brand.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.brand);
        }
        String oaid = deviceInfo.oaid;
        if (oaid != null && !oaid.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.oaid);
        }
        String gaid = deviceInfo.gaid;
        if (gaid != null && !gaid.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.gaid);
        }
        String deviceId = deviceInfo.deviceId;
        if (deviceId != null && !deviceId.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.deviceId);
        }
        String romVersion = deviceInfo.romVersion;
        if (romVersion != null && !romVersion.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.romVersion);
        }
        String model = deviceInfo.model;
        if (model != null && !model.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.model);
        }
        String romType = deviceInfo.romType;
        if (romType != null && !romType.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.romType);
        }
        int screenWidth = deviceInfo.screenWidth;
        if (screenWidth != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), screenWidth);
        }
        String networkType = deviceInfo.networkType;
        if (networkType != null && !networkType.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.networkType);
        }
        int carrierType = deviceInfo.carrierType;
        if (carrierType != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), carrierType);
        }
        String carrier = deviceInfo.carrier;
        if (carrier != null && !carrier.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.carrier);
        }
        String language = deviceInfo.language;
        if (language != null && !language.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.language);
        }
        String locale = deviceInfo.locale;
        if (locale != null && !locale.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.locale);
        }
        boolean rooted = deviceInfo.rooted;
        if (rooted) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), rooted);
        }
        int cpuCount = deviceInfo.cpuCount;
        if (cpuCount != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), cpuCount);
        }
        int totalMemory = deviceInfo.totalMemory;
        if (totalMemory != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), totalMemory);
        }
        String packageName = deviceInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.packageName);
        }
        String signature = deviceInfo.signature;
        if (signature != null && !signature.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.signature);
        }
        String channel = deviceInfo.channel;
        if (channel != null && !channel.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.channel);
        }
        String buildId = deviceInfo.buildId;
        if (buildId != null && !buildId.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.buildId);
        }
        int storageSize = deviceInfo.storageSize;
        if (storageSize != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), storageSize);
        }
        int orientation = deviceInfo.orientation;
        if (orientation != 0) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), orientation);
        }
        String userAgent = deviceInfo.userAgent;
        if (userAgent != null && !userAgent.equals("")) {
            com.kwad.sdk.utils.JsonUtils2.putValue(json, StringCipher.decrypt("", ""), deviceInfo.userAgent);
        }
        return json;
    }
}
