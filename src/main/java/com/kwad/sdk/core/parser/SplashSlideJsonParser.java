package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashSlideJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((AdMatrixInfo.SplashSlideInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((AdMatrixInfo.SplashSlideInfo) object, jsonObject);
	}

	private static void applyJson(AdMatrixInfo.SplashSlideInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.title = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.title)) {
			targetInfo.title = "";
		}
		targetInfo.subtitle = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.subtitle)) {
			targetInfo.subtitle = "";
		}
		targetInfo.style = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.convertDistance = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
		targetInfo.downloadTexts.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject buildJson(AdMatrixInfo.SplashSlideInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.title != null && !targetInfo.title.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.title);
		}
		if (targetInfo.subtitle != null && !targetInfo.subtitle.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.subtitle);
		}
		if (targetInfo.style != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.style);
		}
		if (targetInfo.convertDistance != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.convertDistance);
		}
		JsonUtils2.putJsonModel(jsonObject, StringCipher.decrypt("", ""), targetInfo.downloadTexts);
		return jsonObject;
	}
}
