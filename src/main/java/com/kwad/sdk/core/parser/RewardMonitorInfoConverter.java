package com.kwad.sdk.core.parser;

import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardMonitorInfoConverter implements JsonParser2 {
	@Override
    public final void parseJson(JsonModel model, JSONObject json) {
        RewardMonitorInfo object = (RewardMonitorInfo) model;
		parseJson(object,json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        RewardMonitorInfo object = (RewardMonitorInfo) model;
		return toJson(object,json);
    }

    private static void parseJson(RewardMonitorInfo result,JSONObject json) {
        if (json == null){
			return;
		}


		result.loadType = json.optInt(StringCipher.decrypt("", ""));


		result.loadStatus = json.optInt(StringCipher.decrypt("", ""));


		result.adCount = json.optInt(StringCipher.decrypt("", ""));


		result.loadDataDuration = json.optLong(StringCipher.decrypt("", ""));


		result.downloadDuration = json.optLong(StringCipher.decrypt("", ""));


		result.totalDuration = json.optLong(StringCipher.decrypt("", ""));


		result.downloadType = json.optInt(StringCipher.decrypt("", ""));


		result.downloadSize = json.optLong(StringCipher.decrypt("", ""));


		result.creativeId = json.optLong(StringCipher.decrypt("", ""));


		result.videoUrl = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.videoUrl)){
			result.videoUrl = "";
		}

		result.videoDuration = json.optLong(StringCipher.decrypt("", ""));


		result.dataLoadInterval = json.optLong(StringCipher.decrypt("", ""));


		result.dataDownloadInterval = json.optLong(StringCipher.decrypt("", ""));


		result.adSceneType = json.optInt(StringCipher.decrypt("", ""));


		result.renderDuration = json.optLong(StringCipher.decrypt("", ""));


		result.currentDuration = json.optLong(StringCipher.decrypt("", ""));


		result.pageStatus = json.optInt(StringCipher.decrypt("", ""));


		result.subStage = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.subStage)){
			result.subStage = "";
		}

		result.launchFrom = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.launchFrom)){
			result.launchFrom = "";
		}

		result.rewardType = json.optInt(StringCipher.decrypt("", ""));


		result.taskType = json.optInt(StringCipher.decrypt("", ""));


		result.taskStep = json.optInt(StringCipher.decrypt("", ""));


		result.posId = json.optLong(StringCipher.decrypt("", ""));


		result.materialType = json.optInt(StringCipher.decrypt("", ""));


		result.materialRenderType = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.materialRenderType)){
			result.materialRenderType = "";
		}

		result.operationType = json.optInt(StringCipher.decrypt("", ""));


		result.tkRenderType = json.optInt(StringCipher.decrypt("", ""));


		result.callbackType = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.callbackType)){
			result.callbackType = "";
		}

		result.enableRewardLayoutOptimise = json.optBoolean(StringCipher.decrypt("", ""));


		result.enableFullscreenLayoutOptimise = json.optBoolean(StringCipher.decrypt("", ""));


		result.rewardTaskType = json.optInt(StringCipher.decrypt("", ""));


		result.interceptReason = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.interceptReason)){
			result.interceptReason = "";
		}



    }

	private static JSONObject toJson(RewardMonitorInfo object,JSONObject json){
		if (json == null) json = new JSONObject();
		if (object.loadType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.loadType);
		}
		if (object.loadStatus != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.loadStatus);
		}
		if (object.adCount != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.adCount);
		}
		if (object.loadDataDuration != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.loadDataDuration);
		}
		if (object.downloadDuration != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.downloadDuration);
		}
		if (object.totalDuration != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.totalDuration);
		}
		if (object.downloadType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.downloadType);
		}
		if (object.downloadSize != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.downloadSize);
		}
		if (object.creativeId != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.creativeId);
		}
		if (object.videoUrl != null && !object.videoUrl.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.videoUrl);
		}
		if (object.videoDuration != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.videoDuration);
		}
		if (object.dataLoadInterval != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.dataLoadInterval);
		}
		if (object.dataDownloadInterval != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.dataDownloadInterval);
		}
		if (object.adSceneType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.adSceneType);
		}
		if (object.renderDuration != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.renderDuration);
		}
		if (object.currentDuration != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.currentDuration);
		}
		if (object.pageStatus != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.pageStatus);
		}
		if (object.subStage != null && !object.subStage.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.subStage);
		}
		if (object.launchFrom != null && !object.launchFrom.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.launchFrom);
		}
		if (object.rewardType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.rewardType);
		}
		if (object.taskType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.taskType);
		}
		if (object.taskStep != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.taskStep);
		}
		if (object.posId != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.posId);
		}
		if (object.materialType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.materialType);
		}
		if (object.materialRenderType != null && !object.materialRenderType.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.materialRenderType);
		}
		if (object.operationType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.operationType);
		}
		if (object.tkRenderType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.tkRenderType);
		}
		if (object.callbackType != null && !object.callbackType.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.callbackType);
		}
		if (object.enableRewardLayoutOptimise) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.enableRewardLayoutOptimise);
		}
		if (object.enableFullscreenLayoutOptimise) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.enableFullscreenLayoutOptimise);
		}
		if (object.rewardTaskType != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.rewardTaskType);
		}
		if (object.interceptReason != null && !object.interceptReason.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.interceptReason);
		}

		return json;
	}

}
