package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class BaseInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseBaseInfo((PhotoInfo.BaseInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return buildBaseInfoJson((PhotoInfo.BaseInfo)model, json);
   }

   private static void parseBaseInfo(PhotoInfo.BaseInfo info, JSONObject json) {
      if (json != null) {
         info.photoId = json.optLong(StringCipher.decrypt("", ""));
         info.sdkExtraData = json.optString(StringCipher.decrypt("", ""));
         // optString yields the text "null" for JSON null values
         if (JSONObject.NULL.toString().equals(info.sdkExtraData)) {
            info.sdkExtraData = "";
         }

         info.title = json.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.photoDescribeSize = json.optInt(StringCipher.decrypt("", ""));
         info.photoTitleSize = json.optInt(StringCipher.decrypt("", ""));
         info.shareUrl = json.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(info.shareUrl)) {
            info.shareUrl = "";
         }

         info.waterMarkPosition = json.optInt(StringCipher.decrypt("", ""), (new Integer(StringCipher.decrypt("", ""))).intValue());
         info.waterMarkShowDuration = json.optLong(StringCipher.decrypt("", ""), (new Long(StringCipher.decrypt("", ""))).longValue());
         info.recoExt = json.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(info.recoExt)) {
            info.recoExt = "";
         }

         info.likeCount = json.optLong(StringCipher.decrypt("", ""));
         info.commentCount = json.optLong(StringCipher.decrypt("", ""));
         info.viewCount = json.optLong(StringCipher.decrypt("", ""));
         info.createTime = json.optLong(StringCipher.decrypt("", ""));
         info.videoDesc = json.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(info.videoDesc)) {
            info.videoDesc = "";
         }

         info.playTimes = json.optLong(StringCipher.decrypt("", ""));
         info.videoUrlCacheTime = json.optLong(StringCipher.decrypt("", ""));
         info.contentSourceType = json.optInt(StringCipher.decrypt("", ""));
         info.toolbarDisable = json.optBoolean(StringCipher.decrypt("", ""));
      }
   }

   private static JSONObject buildBaseInfoJson(PhotoInfo.BaseInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.photoId != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.photoId);
      }

      if (info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.sdkExtraData);
      }

      if (info.title != null && !info.title.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.title);
      }

      if (info.photoDescribeSize != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.photoDescribeSize);
      }

      if (info.photoTitleSize != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.photoTitleSize);
      }

      if (info.shareUrl != null && !info.shareUrl.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.shareUrl);
      }

      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.waterMarkPosition);
      JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.waterMarkShowDuration);
      if (info.recoExt != null && !info.recoExt.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.recoExt);
      }

      if (info.likeCount != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.likeCount);
      }

      if (info.commentCount != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.commentCount);
      }

      if (info.viewCount != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.viewCount);
      }

      if (info.createTime != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.createTime);
      }

      if (info.videoDesc != null && !info.videoDesc.equals("")) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.videoDesc);
      }

      if (info.playTimes != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.playTimes);
      }

      if (info.videoUrlCacheTime != 0L) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.videoUrlCacheTime);
      }

      if (info.contentSourceType != 0) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.contentSourceType);
      }

      if (info.toolbarDisable) {
         JsonUtils2.putValue(result, StringCipher.decrypt("", ""), info.toolbarDisable);
      }

      return result;
   }
}
