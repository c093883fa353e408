package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdTemplateParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject jsonObject) {
      fillTemplateFromJson((AdTemplate)model, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
      return buildTemplateJson((AdTemplate)model, jsonObject);
   }

private static void fillTemplateFromJson(AdTemplate template, JSONObject jsonObject) {
      if (jsonObject != null) {
         template.mOriginJString = jsonObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mOriginJString)) {
            template.mOriginJString = "";
         }

         template.posId = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.adStyle = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.type = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.contentType = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.adInfoList = new ArrayList<>();
         JSONArray adInfoArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
         if (adInfoArray != null) {
            for (int i = 0; i < adInfoArray.length(); i++) {
               BaseResponseModel adInfo = new AdInfo();
               adInfo.parseJson(adInfoArray.optJSONObject(i));
               template.adInfoList.add((AdInfo)adInfo);
            }
         }

         template.impAdExtra = jsonObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.impAdExtra)) {
            template.impAdExtra = "";
         }

         template.llsid = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.mIsFromContent = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.extra = jsonObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.extra)) {
            template.extra = "";
         }

         template.mUniqueId = jsonObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mUniqueId)) {
            template.mUniqueId = "";
         }

         template.mBidEcpm = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.mAdScene = new SceneImpl();
         template.mAdScene.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
         template.realShowType = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.mInitVoiceStatus = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.mMediaPlayerType = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.mVideoPlayerStatus = new VideoPlayerStatus();
         template.mVideoPlayerStatus.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
         template.mOutClickTimeParam = jsonObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
         template.mVisibleTimeParam = jsonObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
         template.mIsLeftSlipStatus = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.mPhotoResponseType = jsonObject.optInt(StringCipher.decrypt("", ""));
         template.mPageInfo = new PageInfo();
         template.mPageInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
         template.mIsForceJumpLandingPage = jsonObject.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")));
         template.mIsAudioEnable = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.mRewardVerifyCalled = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.isWebViewDownload = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.watched = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.converted = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.fromCache = jsonObject.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")));
         template.loadDataTime = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.showStartTime = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.notNetworkRequest = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.downloadDuration = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.adLoadTotalTime = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.adShowStartTimeStamp = jsonObject.optLong(StringCipher.decrypt("", ""));
         template.mAdStatusInfo = new AdStatusInfo();
         template.mAdStatusInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
         template.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
         template.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
         template.isNativeRewardPreview = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.mInstallApkFromSDK = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.mInstallApkFormUser = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.mClickOpenAppStore = jsonObject.optBoolean(StringCipher.decrypt("", ""));
         template.mDataLoadTraceElement = jsonObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mDataLoadTraceElement)) {
            template.mDataLoadTraceElement = "";
         }

         template.mDataCacheTraceElement = jsonObject.optString(StringCipher.decrypt("", ""));
         if (JSONObject.NULL.toString().equals(template.mDataCacheTraceElement)) {
            template.mDataCacheTraceElement = "";
         }
      }
   }

private static JSONObject buildTemplateJson(AdTemplate template, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      if (template.mOriginJString != null && !template.mOriginJString.equals("")) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mOriginJString);
      }

      if (template.posId != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.posId);
      }

      if (template.adStyle != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.adStyle);
      }

      if (template.type != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.type);
      }

      if (template.contentType != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.contentType);
      }

      JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.adInfoList);
      if (template.impAdExtra != null && !template.impAdExtra.equals("")) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.impAdExtra);
      }

      if (template.llsid != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.llsid);
      }

      if (template.mIsFromContent) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mIsFromContent);
      }

      if (template.extra != null && !template.extra.equals("")) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.extra);
      }

      if (template.mUniqueId != null && !template.mUniqueId.equals("")) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mUniqueId);
      }

      if (template.mBidEcpm != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mBidEcpm);
      }

      JsonUtils.putModel(result, StringCipher.decrypt("", ""), template.mAdScene);
      if (template.realShowType != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.realShowType);
      }

      if (template.mInitVoiceStatus != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mInitVoiceStatus);
      }

      if (template.mMediaPlayerType != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mMediaPlayerType);
      }

      JsonUtils.putModel(result, StringCipher.decrypt("", ""), template.mVideoPlayerStatus);
      JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mOutClickTimeParam);
      JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mVisibleTimeParam);
      if (template.mIsLeftSlipStatus != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mIsLeftSlipStatus);
      }

      if (template.mPhotoResponseType != 0) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mPhotoResponseType);
      }

      JsonUtils.putModel(result, StringCipher.decrypt("", ""), template.mPageInfo);
      JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mIsForceJumpLandingPage);
      if (template.mIsAudioEnable) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mIsAudioEnable);
      }

      if (template.mRewardVerifyCalled) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mRewardVerifyCalled);
      }

      if (template.isWebViewDownload) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.isWebViewDownload);
      }

      if (template.watched) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.watched);
      }

      if (template.converted) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.converted);
      }

      JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.fromCache);
      if (template.loadDataTime != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.loadDataTime);
      }

      if (template.showStartTime != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.showStartTime);
      }

      if (template.notNetworkRequest) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.notNetworkRequest);
      }

      if (template.downloadDuration != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.downloadDuration);
      }

      if (template.adLoadTotalTime != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.adLoadTotalTime);
      }

      if (template.adShowStartTimeStamp != 0L) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.adShowStartTimeStamp);
      }

      JsonUtils.putModel(result, StringCipher.decrypt("", ""), template.mAdStatusInfo);
      JsonUtils.putModel(result, StringCipher.decrypt("", ""), template.adVideoPreCacheConfig);
      if (template.isNativeRewardPreview) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.isNativeRewardPreview);
      }

      if (template.mInstallApkFromSDK) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mInstallApkFromSDK);
      }

      if (template.mInstallApkFormUser) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mInstallApkFormUser);
      }

      if (template.mClickOpenAppStore) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mClickOpenAppStore);
      }

      if (template.mDataLoadTraceElement != null && !template.mDataLoadTraceElement.equals("")) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mDataLoadTraceElement);
      }

      if (template.mDataCacheTraceElement != null && !template.mDataCacheTraceElement.equals("")) {
         JsonUtils.putValue(result, StringCipher.decrypt("", ""), template.mDataCacheTraceElement);
      }

      return result;
   }
}
