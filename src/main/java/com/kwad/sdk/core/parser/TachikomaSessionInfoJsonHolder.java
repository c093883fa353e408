package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaSessionInfoJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((com.kwad.components.core.webview.tachikoma.action.SessionAction.SessionInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((com.kwad.components.core.webview.tachikoma.action.SessionAction.SessionInfo) model, jSONObject);
   }

   private static void parseJson(com.kwad.components.core.webview.tachikoma.action.SessionAction.SessionInfo sessionInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         sessionInfo.state = jSONObject.optInt(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.action.SessionAction.SessionInfo sessionInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (sessionInfo.state != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), sessionInfo.state);
      }

      return jSONObject1;
   }
}
