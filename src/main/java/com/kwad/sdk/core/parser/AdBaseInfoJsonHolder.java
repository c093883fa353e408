package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdBaseInfoJsonHolder implements JsonParser {
   @Override
   public void parseJson(JsonModel model, JSONObject jSONObject) {
      parseJson((com.kwad.sdk.core.response.model.AdBaseInfo) model, jSONObject);
   }

   @Override
   public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
      return toJson((com.kwad.sdk.core.response.model.AdBaseInfo) model, jSONObject);
   }

   private static void parseJson(com.kwad.sdk.core.response.model.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
      if (jSONObject != null) {
         adBaseInfo.posId = jSONObject.optLong(StringCipher.decrypt("", ""));
         adBaseInfo.adTemplateType = jSONObject.optInt(StringCipher.decrypt("", ""));
         adBaseInfo.showAdTag = jSONObject.optBoolean(StringCipher.decrypt("", ""));
         adBaseInfo.adPrice = jSONObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
         adBaseInfo.adStyle = jSONObject.optInt(StringCipher.decrypt("", ""));
         adBaseInfo.adLimit = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
      }
   }

   private static JSONObject toJson(com.kwad.sdk.core.response.model.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
      JSONObject jSONObject1 = jSONObject;
      if (jSONObject == null) {
         jSONObject1 = new JSONObject();
      }

      if (adBaseInfo.posId != 0L) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), adBaseInfo.posId);
      }

      if (adBaseInfo.adTemplateType != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), adBaseInfo.adTemplateType);
      }

      if (adBaseInfo.showAdTag) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), adBaseInfo.showAdTag);
      }

      JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), adBaseInfo.adPrice);
      if (adBaseInfo.adStyle != 0) {
         JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), adBaseInfo.adStyle);
      }

      JsonUtils2.putValue(jSONObject1, StringCipher.decrypt("", ""), adBaseInfo.adLimit);
      return jSONObject1;
   }
}
