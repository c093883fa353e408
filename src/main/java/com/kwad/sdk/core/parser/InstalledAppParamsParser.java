package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.installedapp.InstalledAppParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InstalledAppParamsParser implements JsonParser2 {

    private static void fillFromJson(InstalledAppParams installedAppParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        installedAppParams.packageName = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(installedAppParams.packageName)) {
            installedAppParams.packageName = "";
        }
    }

    private static JSONObject toJsonObject(InstalledAppParams installedAppParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String packageName = installedAppParams.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), installedAppParams.packageName);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((InstalledAppParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonObject((InstalledAppParams) jsonModel, jsonObject);
    }
}
