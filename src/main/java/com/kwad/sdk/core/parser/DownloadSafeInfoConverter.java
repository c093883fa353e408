package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link AdInfo.DownloadSafeInfo} fields from and to JSON.
 */
public final class DownloadSafeInfoConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel downloadsafeinfo, JSONObject param) {
        parseSafeInfo((AdInfo.DownloadSafeInfo) downloadsafeinfo, param);
    }

    @Override
    public final JSONObject toJson(JsonModel downloadsafeinfo, JSONObject param) {
        return buildSafeInfoJson((AdInfo.DownloadSafeInfo) downloadsafeinfo, param);
    }

    private static void parseSafeInfo(AdInfo.DownloadSafeInfo safeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        safeInfo.permissionInfo = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.permissionInfo)) {
            safeInfo.permissionInfo = "";
        }
        safeInfo.appName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.appName)) {
            safeInfo.appName = "";
        }
        safeInfo.corporationName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.corporationName)) {
            safeInfo.corporationName = "";
        }
        safeInfo.packageSize = json.optLong(StringCipher.decrypt("", ""));
        safeInfo.appVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.appVersion)) {
            safeInfo.appVersion = "";
        }
        safeInfo.appPrivacyUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.appPrivacyUrl)) {
            safeInfo.appPrivacyUrl = "";
        }
        safeInfo.appPermissionInfoUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.appPermissionInfoUrl)) {
            safeInfo.appPermissionInfoUrl = "";
        }
        safeInfo.introductionInfo = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.introductionInfo)) {
            safeInfo.introductionInfo = "";
        }
        safeInfo.introductionInfoUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.introductionInfoUrl)) {
            safeInfo.introductionInfoUrl = "";
        }
        safeInfo.secWindowPopNoWifiSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        safeInfo.secWindowPopSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        safeInfo.downloadPauseEnable = json.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")));
        safeInfo.windowPopUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.windowPopUrl)) {
            safeInfo.windowPopUrl = "";
        }
        safeInfo.webPageTipbarSwitch = json.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")));
        safeInfo.webPageTipbarText = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.webPageTipbarText)) {
            safeInfo.webPageTipbarText = "";
        }
        safeInfo.autoDownloadUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.autoDownloadUrl)) {
            safeInfo.autoDownloadUrl = "";
        }
        safeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        safeInfo.complianceInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        safeInfo.recordNumber = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(safeInfo.recordNumber)) {
            safeInfo.recordNumber = "";
        }
    }

    private static JSONObject buildSafeInfoJson(AdInfo.DownloadSafeInfo safeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (safeInfo.permissionInfo != null && !safeInfo.permissionInfo.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.permissionInfo);
        }
        if (safeInfo.appName != null && !safeInfo.appName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.appName);
        }
        if (safeInfo.corporationName != null && !safeInfo.corporationName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.corporationName);
        }
        if (safeInfo.packageSize != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.packageSize);
        }
        if (safeInfo.appVersion != null && !safeInfo.appVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.appVersion);
        }
        if (safeInfo.appPrivacyUrl != null && !safeInfo.appPrivacyUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.appPrivacyUrl);
        }
        if (safeInfo.appPermissionInfoUrl != null && !safeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.appPermissionInfoUrl);
        }
        if (safeInfo.introductionInfo != null && !safeInfo.introductionInfo.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.introductionInfo);
        }
        if (safeInfo.introductionInfoUrl != null && !safeInfo.introductionInfoUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.introductionInfoUrl);
        }
        if (safeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.secWindowPopNoWifiSwitch);
        }
        if (safeInfo.secWindowPopSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.secWindowPopSwitch);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.downloadPauseEnable);
        if (safeInfo.windowPopUrl != null && !safeInfo.windowPopUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.windowPopUrl);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.webPageTipbarSwitch);
        if (safeInfo.webPageTipbarText != null && !safeInfo.webPageTipbarText.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.webPageTipbarText);
        }
        if (safeInfo.autoDownloadUrl != null && !safeInfo.autoDownloadUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.autoDownloadUrl);
        }
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), safeInfo.complianceInfo);
        if (safeInfo.recordNumber != null && !safeInfo.recordNumber.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), safeInfo.recordNumber);
        }
        return json;
    }
}
