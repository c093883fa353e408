package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaPageStateJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo) model, jSONObject);
   }

   private static void parseJson(com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo pageInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         pageInfo.enabled = jSONObject.optBoolean(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject toJson(com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo pageInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (pageInfo.enabled) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), pageInfo.enabled);
      }

      return jSONObject1;
   }
}
