package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link DownloadParams} fields from and to JSON.
 */
public final class DownloadParamsConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel downloadparams, JSONObject param) {
        parseParams((DownloadParams) downloadparams, param);
    }

    @Override
    public final JSONObject toJson(JsonModel downloadparams, JSONObject param) {
        return buildJson((DownloadParams) downloadparams, param);
    }

    private static void parseParams(DownloadParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.mDownloadid = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mDownloadid)) {
            params.mDownloadid = "";
        }
        params.mAppName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mAppName)) {
            params.mAppName = "";
        }
        params.mPkgname = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mPkgname)) {
            params.mPkgname = "";
        }
        params.mVersion = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mVersion)) {
            params.mVersion = "";
        }
        params.mVersionCode = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mVersionCode)) {
            params.mVersionCode = "";
        }
        params.mAppSize = json.optLong(StringCipher.decrypt("", ""));
        params.mFileMd5 = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mFileMd5)) {
            params.mFileMd5 = "";
        }
        params.mFileUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mFileUrl)) {
            params.mFileUrl = "";
        }
        params.mAppIcon = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mAppIcon)) {
            params.mAppIcon = "";
        }
        params.mShortDesc = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.mShortDesc)) {
            params.mShortDesc = "";
        }
        params.mTaskId = json.optInt(StringCipher.decrypt("", ""));
        params.filePath = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.filePath)) {
            params.filePath = "";
        }
        params.requestInstallPermission = json.optBoolean(StringCipher.decrypt("", ""));
        params.downloadEnablePause = json.optBoolean(StringCipher.decrypt("", ""));
        params.downloadPlace = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(DownloadParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.mDownloadid != null && !params.mDownloadid.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mDownloadid);
        }
        if (params.mAppName != null && !params.mAppName.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mAppName);
        }
        if (params.mPkgname != null && !params.mPkgname.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mPkgname);
        }
        if (params.mVersion != null && !params.mVersion.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mVersion);
        }
        if (params.mVersionCode != null && !params.mVersionCode.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mVersionCode);
        }
        if (params.mAppSize != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mAppSize);
        }
        if (params.mFileMd5 != null && !params.mFileMd5.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mFileMd5);
        }
        if (params.mFileUrl != null && !params.mFileUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mFileUrl);
        }
        if (params.mAppIcon != null && !params.mAppIcon.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mAppIcon);
        }
        if (params.mShortDesc != null && !params.mShortDesc.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mShortDesc);
        }
        if (params.mTaskId != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.mTaskId);
        }
        if (params.filePath != null && !params.filePath.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.filePath);
        }
        if (params.requestInstallPermission) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.requestInstallPermission);
        }
        if (params.downloadEnablePause) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.downloadEnablePause);
        }
        if (params.downloadPlace != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.downloadPlace);
        }
        return json;
    }
}
