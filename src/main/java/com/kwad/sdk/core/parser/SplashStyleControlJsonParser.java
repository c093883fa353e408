package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashStyleControlJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((StatusInfo.SplashStyleControl) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((StatusInfo.SplashStyleControl) object, jsonObject);
	}

	private static void applyJson(StatusInfo.SplashStyleControl targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.disableShake = jsonObject.optBoolean(StringCipher.decrypt("", ""));
		targetInfo.disableRotate = jsonObject.optBoolean(StringCipher.decrypt("", ""));
		targetInfo.disableSlide = jsonObject.optBoolean(StringCipher.decrypt("", ""));
	}

	private static JSONObject buildJson(StatusInfo.SplashStyleControl targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.disableShake) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.disableShake);
		}
		if (targetInfo.disableRotate) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.disableRotate);
		}
		if (targetInfo.disableSlide) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.disableSlide);
		}
		return jsonObject;
	}
}
