package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.crash.online.monitor.model.MonitorInfo;
import com.kwad.sdk.crash.online.monitor.model.MonitorItem;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class MonitorInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseMonitorInfo((MonitorInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildMonitorInfoJson((MonitorInfo)model, json);
   }

   private static void parseMonitorInfo(MonitorInfo info, JSONObject json) {
      if (json != null) {
         info.includeNames = new ArrayList();
         JSONArray includeNamesArray = json.optJSONArray(StringCipher.decrypt("", ""));
         if (includeNamesArray != null) {
            for(int i = 0; i < includeNamesArray.length(); ++i) {
               info.includeNames.add((String)includeNamesArray.opt(i));
            }
         }

         info.excludeNames = new ArrayList();
         JSONArray excludeNamesArray = json.optJSONArray(StringCipher.decrypt("", ""));
         if (excludeNamesArray != null) {
            for(int i = 0; i < excludeNamesArray.length(); ++i) {
               info.excludeNames.add((String)excludeNamesArray.opt(i));
            }
         }

         info.includeKeywords = new ArrayList();
         JSONArray includeKeywordsArray = json.optJSONArray(StringCipher.decrypt("", ""));
         if (includeKeywordsArray != null) {
            for(int i = 0; i < includeKeywordsArray.length(); ++i) {
               info.includeKeywords.add((String)includeKeywordsArray.opt(i));
            }
         }

         info.excludeKeywords = new ArrayList();
         JSONArray excludeKeywordsArray = json.optJSONArray(StringCipher.decrypt("", ""));
         if (excludeKeywordsArray != null) {
            for(int i = 0; i < excludeKeywordsArray.length(); ++i) {
               info.excludeKeywords.add((String)excludeKeywordsArray.opt(i));
            }
         }

         info.monitorItems = new ArrayList();
         JSONArray itemsArray = json.optJSONArray(StringCipher.decrypt("", ""));
         if (itemsArray != null) {
            for(int i = 0; i < itemsArray.length(); ++i) {
               BaseResponseModel item = new MonitorItem();
               ((BaseResponseModel)item).parseJson(itemsArray.optJSONObject(i));
               // the item is held as its base type, so it is added through the raw list
               ((List)info.monitorItems).add(item);
            }
         }

         info.maxReportCount = json.optInt(StringCipher.decrypt("", ""), (new Integer(StringCipher.decrypt("", ""))).intValue());
         info.reportInterval = json.optInt(StringCipher.decrypt("", ""), (new Integer(StringCipher.decrypt("", ""))).intValue());
         info.sampleRate = json.optDouble(StringCipher.decrypt("", ""), (new Double(StringCipher.decrypt("", ""))).doubleValue());
         info.monitorType = json.optInt(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject buildMonitorInfoJson(MonitorInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.includeNames);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.excludeNames);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.includeKeywords);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.excludeKeywords);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.monitorItems);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.maxReportCount);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.reportInterval);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.sampleRate);
      if (info.monitorType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.monitorType);
      }

      return result;
   }
}
