package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.model.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ReportInfoJsonParser2 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseReportInfo((CommercialReportInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildReportInfoJson((CommercialReportInfo)model, json);
   }

   private static void parseReportInfo(CommercialReportInfo info, JSONObject json) {
      if (json != null) {
         info.creativeId = json.optLong(StringCipher.decrypt("", ""));
         info.llsid = json.optLong(StringCipher.decrypt("", ""));
         info.posId = json.optLong(StringCipher.decrypt("", ""));
         info.templateId = json.optString(StringCipher.decrypt("", ""));
         // optString yields the text "null" for JSON null values
         if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
         }

         info.templateVersion = json.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(info.templateVersion)) {
            info.templateVersion = "";
         }

         info.tkPublishType = json.optInt(StringCipher.decrypt("", ""));
         info.errorCode = json.optInt(StringCipher.decrypt("", ""));
         info.errorMsg = json.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(info.errorMsg)) {
            info.errorMsg = "";
         }

         info.campaignType = json.optInt(StringCipher.decrypt("", ""));
         info.ocpcActionType = json.optInt(StringCipher.decrypt("", ""));
         info.industryFirstLevelId = json.optInt(StringCipher.decrypt("", ""));
         info.adOperationType = json.optInt(StringCipher.decrypt("", ""));
         info.webUriSourceType = json.optInt(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject buildReportInfoJson(CommercialReportInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.creativeId != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.creativeId);
      }

      if (info.llsid != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.llsid);
      }

      if (info.posId != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.posId);
      }

      if (info.templateId != null && !info.templateId.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.templateId);
      }

      if (info.templateVersion != null && !info.templateVersion.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.templateVersion);
      }

      if (info.tkPublishType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.tkPublishType);
      }

      if (info.errorCode != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.errorCode);
      }

      if (info.errorMsg != null && !info.errorMsg.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.errorMsg);
      }

      if (info.campaignType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.campaignType);
      }

      if (info.ocpcActionType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.ocpcActionType);
      }

      if (info.industryFirstLevelId != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.industryFirstLevelId);
      }

      if (info.adOperationType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.adOperationType);
      }

      if (info.webUriSourceType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.webUriSourceType);
      }

      return result;
   }
}
