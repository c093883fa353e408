package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.appinfo.JsAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AppInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((JsAppInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((JsAppInfo) jsonModel, jSONObject);
    }

    private static void parseFields(JsAppInfo jsAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsAppInfo.type = jSONObject.optInt(StringCipher.decrypt("", ""));
        jsAppInfo.appName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.appName)) {
            jsAppInfo.appName = "";
        }
        jsAppInfo.pkgName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.pkgName)) {
            jsAppInfo.pkgName = "";
        }
        jsAppInfo.version = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.version)) {
            jsAppInfo.version = "";
        }
        jsAppInfo.versionCode = jSONObject.optInt(StringCipher.decrypt("", ""));
        jsAppInfo.extraCode = jSONObject.optInt(StringCipher.decrypt("", ""));
        jsAppInfo.md5 = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.md5)) {
            jsAppInfo.md5 = "";
        }
        jsAppInfo.url = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.url)) {
            jsAppInfo.url = "";
        }
        jsAppInfo.extraText = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.extraText)) {
            jsAppInfo.extraText = "";
        }
        jsAppInfo.icon = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.icon)) {
            jsAppInfo.icon = "";
        }
        jsAppInfo.summary = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.summary)) {
            jsAppInfo.summary = "";
        }
        jsAppInfo.appId = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.appId)) {
            jsAppInfo.appId = "";
        }
        jsAppInfo.extraLabel = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsAppInfo.extraLabel)) {
            jsAppInfo.extraLabel = "";
        }
        jsAppInfo.optionEnabled = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        jsAppInfo.featureSupported = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        jsAppInfo.sourceFlag = jSONObject.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildJson(JsAppInfo jsAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsAppInfo.type != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.type);
        }
        String str = jsAppInfo.appName;
        if (str != null && !str.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.appName);
        }
        String str2 = jsAppInfo.pkgName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.pkgName);
        }
        String str3 = jsAppInfo.version;
        if (str3 != null && !str3.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.version);
        }
        if (jsAppInfo.versionCode != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.versionCode);
        }
        if (jsAppInfo.extraCode != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.extraCode);
        }
        String str4 = jsAppInfo.md5;
        if (str4 != null && !str4.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.md5);
        }
        String str5 = jsAppInfo.url;
        if (str5 != null && !str5.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.url);
        }
        String str6 = jsAppInfo.extraText;
        if (str6 != null && !str6.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.extraText);
        }
        String str7 = jsAppInfo.icon;
        if (str7 != null && !str7.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.icon);
        }
        String str8 = jsAppInfo.summary;
        if (str8 != null && !str8.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.summary);
        }
        String str9 = jsAppInfo.appId;
        if (str9 != null && !str9.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.appId);
        }
        String str10 = jsAppInfo.extraLabel;
        if (str10 != null && !str10.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.extraLabel);
        }
        if (jsAppInfo.optionEnabled) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.optionEnabled);
        }
        if (jsAppInfo.featureSupported) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.featureSupported);
        }
        if (jsAppInfo.sourceFlag) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), jsAppInfo.sourceFlag);
        }
        return jSONObject;
    }
}
