package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdBaseInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject jSONObject) {
    readFields((AdInfo.AdBaseInfo) model, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
    return writeFields((AdInfo.AdBaseInfo) model, jSONObject);
  }

  // String fields that come back as the literal "null" are stored as empty strings.
  private static void readFields(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }

    adBaseInfo.creativeId = jsonObject.optLong(StringCipher.decrypt("", ""));
    adBaseInfo.adSourceType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.liveStreamId = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
      adBaseInfo.liveStreamId = "";
    }
    adBaseInfo.universeLiveType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.viewCount = jsonObject.optLong(StringCipher.decrypt("", ""));
    adBaseInfo.sdkExtraData = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
      adBaseInfo.sdkExtraData = "";
    }
    adBaseInfo.adDescription = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
      adBaseInfo.adDescription = "";
    }
    adBaseInfo.installAppLabel = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
      adBaseInfo.installAppLabel = "";
    }
    adBaseInfo.openAppLabel = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
      adBaseInfo.openAppLabel = "";
    }
    adBaseInfo.adMarkIcon = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
      adBaseInfo.adMarkIcon = "";
    }
    adBaseInfo.adGrayMarkIcon = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
      adBaseInfo.adGrayMarkIcon = "";
    }
    adBaseInfo.adSourceDescription = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
      adBaseInfo.adSourceDescription = "";
    }
    adBaseInfo.adOperationType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.adActionDescription = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
      adBaseInfo.adActionDescription = "";
    }
    adBaseInfo.adActionBarColor = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
      adBaseInfo.adActionBarColor = "";
    }
    adBaseInfo.adShowDuration = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.appName = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
      adBaseInfo.appName = "";
    }
    adBaseInfo.realAppName = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
      adBaseInfo.realAppName = "";
    }
    adBaseInfo.appIconUrl = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
      adBaseInfo.appIconUrl = "";
    }
    adBaseInfo.appPackageName = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
      adBaseInfo.appPackageName = "";
    }
    adBaseInfo.appScore = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.appDownloadCountDesc = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
      adBaseInfo.appDownloadCountDesc = "";
    }
    adBaseInfo.appCategory = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
      adBaseInfo.appCategory = "";
    }
    adBaseInfo.appVersion = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
      adBaseInfo.appVersion = "";
    }
    adBaseInfo.corporationName = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
      adBaseInfo.corporationName = "";
    }
    adBaseInfo.packageSize = jsonObject.optLong(StringCipher.decrypt("", ""));
    adBaseInfo.appImageUrl = new ArrayList<>();
    JSONArray imageList = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
    if (imageList != null) {
      for (int index = 0; index < imageList.length(); index++) {
        adBaseInfo.appImageUrl.add((String) imageList.opt(index));
      }
    }
    adBaseInfo.appImageSize = new AdInfo.MaterialSize();
    adBaseInfo.appImageSize.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
    adBaseInfo.appDescription = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
      adBaseInfo.appDescription = "";
    }
    adBaseInfo.enableSkipAd = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.adCacheSwitch = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
    adBaseInfo.adCacheSecond = jsonObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")));
    adBaseInfo.adCacheStrategy = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
    adBaseInfo.adCacheSize = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
    adBaseInfo.skipSecond = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.ecpm = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.videoPlayedNS = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
      adBaseInfo.videoPlayedNS = "";
    }
    adBaseInfo.videoPlayedNSConfig = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
      adBaseInfo.videoPlayedNSConfig = "";
    }
    adBaseInfo.productName = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
      adBaseInfo.productName = "";
    }
    adBaseInfo.mABParams = new ABParams();
    try {
      adBaseInfo.mABParams.parseJson(new JSONObject(jsonObject.optString(StringCipher.decrypt("", ""))));
    } catch (Exception e) {
      // missing or malformed AB params leave the defaults in place
    }

    adBaseInfo.showUrl = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
      adBaseInfo.showUrl = "";
    }
    adBaseInfo.clickUrl = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
      adBaseInfo.clickUrl = "";
    }
    adBaseInfo.convUrl = jsonObject.optString(StringCipher.decrypt("", ""));
    if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
      adBaseInfo.convUrl = "";
    }
    adBaseInfo.adAttributeType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.apiExpParam = new AdInfo.H5Config();
    adBaseInfo.apiExpParam.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
    adBaseInfo.taskType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.campaignType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.itemType = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.industryFirstLevelId = jsonObject.optInt(StringCipher.decrypt("", ""));
    adBaseInfo.extraClickReward = jsonObject.optBoolean(StringCipher.decrypt("", ""));
    adBaseInfo.enableClientProofreadTime = jsonObject.optBoolean(StringCipher.decrypt("", ""));
  }

  private static JSONObject writeFields(AdInfo.AdBaseInfo adBaseInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    if (adBaseInfo.creativeId != 0L) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.creativeId);
    }
    if (adBaseInfo.adSourceType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adSourceType);
    }
    if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.liveStreamId);
    }
    if (adBaseInfo.universeLiveType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.universeLiveType);
    }
    if (adBaseInfo.viewCount != 0L) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.viewCount);
    }
    if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.sdkExtraData);
    }
    if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adDescription);
    }
    if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.installAppLabel);
    }
    if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.openAppLabel);
    }
    if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adMarkIcon);
    }
    if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adGrayMarkIcon);
    }
    if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adSourceDescription);
    }
    if (adBaseInfo.adOperationType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adOperationType);
    }
    if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adActionDescription);
    }
    if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adActionBarColor);
    }
    if (adBaseInfo.adShowDuration != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adShowDuration);
    }
    if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appName);
    }
    if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.realAppName);
    }
    if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appIconUrl);
    }
    if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appPackageName);
    }
    if (adBaseInfo.appScore != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appScore);
    }
    if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appDownloadCountDesc);
    }
    if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appCategory);
    }
    if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appVersion);
    }
    if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.corporationName);
    }
    if (adBaseInfo.packageSize != 0L) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.packageSize);
    }
    JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appImageUrl);
    JsonUtils2.putJsonModel(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appImageSize);
    if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.appDescription);
    }
    if (adBaseInfo.enableSkipAd != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.enableSkipAd);
    }
    JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adCacheSwitch);
    JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adCacheSecond);
    JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adCacheStrategy);
    JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adCacheSize);
    if (adBaseInfo.skipSecond != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.skipSecond);
    }
    if (adBaseInfo.ecpm != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.ecpm);
    }
    if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.videoPlayedNS);
    }
    if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.videoPlayedNSConfig);
    }
    if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.productName);
    }
    JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.mABParams.toJson().toString());
    if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.showUrl);
    }
    if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.clickUrl);
    }
    if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.convUrl);
    }
    if (adBaseInfo.adAttributeType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.adAttributeType);
    }
    JsonUtils2.putJsonModel(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.apiExpParam);
    if (adBaseInfo.taskType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.taskType);
    }
    if (adBaseInfo.campaignType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.campaignType);
    }
    if (adBaseInfo.itemType != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.itemType);
    }
    if (adBaseInfo.industryFirstLevelId != 0) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""),
          adBaseInfo.industryFirstLevelId);
    }
    if (adBaseInfo.extraClickReward) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adBaseInfo.extraClickReward);
    }
    if (adBaseInfo.enableClientProofreadTime) {
      JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""),
          adBaseInfo.enableClientProofreadTime);
    }
    return jsonObject;
  }

}
