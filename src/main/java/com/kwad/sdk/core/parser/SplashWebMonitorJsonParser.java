package com.kwad.sdk.core.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashWebMonitorJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((SplashWebMonitorInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((SplashWebMonitorInfo) object, jsonObject);
	}

	private static void applyJson(SplashWebMonitorInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.event = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.event)) {
			targetInfo.event = "";
		}
		targetInfo.status = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.url = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.url)) {
			targetInfo.url = "";
		}
		targetInfo.sceneId = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.sceneId)) {
			targetInfo.sceneId = "";
		}
		targetInfo.durationMs = jsonObject.optLong(StringCipher.decrypt("", ""));
		targetInfo.timeType = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject buildJson(SplashWebMonitorInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.event != null && !targetInfo.event.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.event);
		}
		if (targetInfo.status != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.status);
		}
		if (targetInfo.url != null && !targetInfo.url.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.url);
		}
		if (targetInfo.sceneId != null && !targetInfo.sceneId.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.sceneId);
		}
		if (targetInfo.durationMs != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.durationMs);
		}
		if (targetInfo.timeType != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.timeType);
		}
		return jsonObject;
	}
}
