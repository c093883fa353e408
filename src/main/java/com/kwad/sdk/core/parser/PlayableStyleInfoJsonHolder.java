package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PlayableStyleInfoJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((AdInfo.PlayableStyleInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((AdInfo.PlayableStyleInfo) model, jSONObject);
   }

   private static void parseJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         playableStyleInfo.playableOrientation = jSONObject.optInt(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject toJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (playableStyleInfo.playableOrientation != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), playableStyleInfo.playableOrientation);
      }

      return jSONObject1;
   }
}
