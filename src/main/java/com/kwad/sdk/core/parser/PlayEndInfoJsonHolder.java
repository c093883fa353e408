package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PlayEndInfoJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((AdStyleInfo.PlayEndInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((AdStyleInfo.PlayEndInfo) model, jSONObject);
   }

   private static void parseJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         playEndInfo.type = jSONObject.optInt(StringCipher.decrypt("", ""));
         playEndInfo.showLandingPage3 = jSONObject.optInt(StringCipher.decrypt("", ""));
         playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
         playEndInfo.adWebCardInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
         playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
         playEndInfo.endTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
      }
   }

   private static JSONObject toJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (playEndInfo.type != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), playEndInfo.type);
      }

      if (playEndInfo.showLandingPage3 != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), playEndInfo.showLandingPage3);
      }

      JsonUtils2.putModel(jSONObject1, StringCipher.decrypt("", ""), playEndInfo.adWebCardInfo);
      JsonUtils2.putModel(jSONObject1, StringCipher.decrypt("", ""), playEndInfo.endTopToolBarInfo);
      return jSONObject1;
   }
}
