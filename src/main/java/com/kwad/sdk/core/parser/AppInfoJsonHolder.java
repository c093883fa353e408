package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AppInfoJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo) model, jSONObject);
   }

   private static void parseJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo appInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         appInfo.packageName = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
         }

         appInfo.versionCode = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.osVersion = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
         }

         appInfo.osApiLevel = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.sdkType = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.appVersion = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
         }

         appInfo.appName = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
         }

         appInfo.appId = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
         }

         appInfo.sdkVersion = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.sdkVersion)) {
            appInfo.sdkVersion = "";
         }

         appInfo.manufacturer = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.manufacturer)) {
            appInfo.manufacturer = "";
         }

         appInfo.model = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
         }

         appInfo.brand = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.brand)) {
            appInfo.brand = "";
         }

         appInfo.screenWidth = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.deviceId = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
         }

         appInfo.deviceType = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.oaid = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.oaid)) {
            appInfo.oaid = "";
         }

         appInfo.ipAddress = jSONObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(appInfo.ipAddress)) {
            appInfo.ipAddress = "";
         }

         appInfo.networkType = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.screenHeight = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.density = jSONObject.optInt(StringCipher.decrypt("", ""));
         appInfo.orientation = jSONObject.optInt(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject toJson(com.kwad.components.core.webview.jshandler.AppInfoHandler.JsAppInfo appInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.packageName);
      }

      if (appInfo.versionCode != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.versionCode);
      }

      if (appInfo.osVersion != null && !appInfo.osVersion.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.osVersion);
      }

      if (appInfo.osApiLevel != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.osApiLevel);
      }

      if (appInfo.sdkType != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.sdkType);
      }

      if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.appVersion);
      }

      if (appInfo.appName != null && !appInfo.appName.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.appName);
      }

      if (appInfo.appId != null && !appInfo.appId.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.appId);
      }

      if (appInfo.sdkVersion != null && !appInfo.sdkVersion.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.sdkVersion);
      }

      if (appInfo.manufacturer != null && !appInfo.manufacturer.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.manufacturer);
      }

      if (appInfo.model != null && !appInfo.model.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.model);
      }

      if (appInfo.brand != null && !appInfo.brand.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.brand);
      }

      if (appInfo.screenWidth != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.screenWidth);
      }

      if (appInfo.deviceId != null && !appInfo.deviceId.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.deviceId);
      }

      if (appInfo.deviceType != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.deviceType);
      }

      if (appInfo.oaid != null && !appInfo.oaid.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.oaid);
      }

      if (appInfo.ipAddress != null && !appInfo.ipAddress.equals("")) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.ipAddress);
      }

      if (appInfo.networkType != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.networkType);
      }

      if (appInfo.screenHeight != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.screenHeight);
      }

      if (appInfo.density != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.density);
      }

      if (appInfo.orientation != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), appInfo.orientation);
      }

      return jSONObject1;
   }
}
