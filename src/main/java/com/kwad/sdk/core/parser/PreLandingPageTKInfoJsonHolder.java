package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PreLandingPageTKInfoJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((AdMatrixInfo.PreLandingPageTKInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((AdMatrixInfo.PreLandingPageTKInfo) model, jSONObject);
   }

   private static void parseJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         preLandingPageTKInfo.preLandingPageShowType = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
      }
   }

   private static JSONObject toJson(AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), preLandingPageTKInfo.preLandingPageShowType);
      return jSONObject1;
   }
}
