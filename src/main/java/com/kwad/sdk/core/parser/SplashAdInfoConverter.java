package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashAdInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((StatusInfo.SplashAdInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((StatusInfo.SplashAdInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		splashAdInfo.dailyShowCount = json.optInt(StringCipher.decrypt("", ""));
		splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
		splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (splashAdInfo.dailyShowCount != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashAdInfo.dailyShowCount);
		}
		JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), splashAdInfo.splashStyleControl);
		return json;
	}

}
