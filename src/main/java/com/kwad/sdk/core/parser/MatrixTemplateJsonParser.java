package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class MatrixTemplateJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseTemplate((AdMatrixInfo.BaseMatrixTemplate)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildTemplateJson((AdMatrixInfo.BaseMatrixTemplate)model, json);
   }

   private static void parseTemplate(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json) {
      if (json != null) {
         template.templateId = json.optString(StringCipher.decrypt("", ""));
         // optString yields the text "null" for JSON null values
         if (JSONObject.NULL.toString().equals(template.templateId)) {
            template.templateId = "";
         }

         template.renderType = json.optInt(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject buildTemplateJson(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (template.templateId != null && !template.templateId.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), template.templateId);
      }

      if (template.renderType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), template.renderType);
      }

      return result;
   }
}
