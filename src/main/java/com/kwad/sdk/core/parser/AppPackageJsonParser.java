package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.scene.model.PackageTask;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AppPackageJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonObject, JSONObject json) {
        readFields((PackageTask) jsonObject, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonObject, JSONObject json) {
        return writeFields((PackageTask) jsonObject, json);
    }

    private static void readFields(PackageTask packageTask, JSONObject json) {
        if (json == null) {
            return;
        }
        packageTask.appId = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(packageTask.appId)) {
            packageTask.appId = "";
        }
        packageTask.appName = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(packageTask.appName)) {
            packageTask.appName = "";
        }
        packageTask.iconUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(packageTask.iconUrl)) {
            packageTask.iconUrl = "";
        }
        packageTask.packageUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(packageTask.packageUrl)) {
            packageTask.packageUrl = "";
        }
        packageTask.version = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(packageTask.version)) {
            packageTask.version = "";
        }
        packageTask.md5 = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(packageTask.md5)) {
            packageTask.md5 = "";
        }
        packageTask.loadType = json.optInt(StringCipher.decrypt("", ""));
        packageTask.packageType = json.optInt(StringCipher.decrypt("", ""));
        packageTask.needInstall = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeFields(PackageTask packageTask, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        if (packageTask.appId != null && !packageTask.appId.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.appId);
        }
        if (packageTask.appName != null && !packageTask.appName.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.appName);
        }
        if (packageTask.iconUrl != null && !packageTask.iconUrl.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.iconUrl);
        }
        if (packageTask.packageUrl != null && !packageTask.packageUrl.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.packageUrl);
        }
        if (packageTask.version != null && !packageTask.version.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.version);
        }
        if (packageTask.md5 != null && !packageTask.md5.equals("")) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.md5);
        }
        if (packageTask.loadType != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.loadType);
        }
        if (packageTask.packageType != 0) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.packageType);
        }
        if (packageTask.needInstall) {
            JsonUtils2.putValue(result, StringCipher.decrypt("", ""), packageTask.needInstall);
        }
        return result;
    }
}
