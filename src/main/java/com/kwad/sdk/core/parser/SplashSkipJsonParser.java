package com.kwad.sdk.core.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashSkipJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((SplashSkipViewModel) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((SplashSkipViewModel) object, jsonObject);
	}

	private static void applyJson(SplashSkipViewModel targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.skipSecond = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject buildJson(SplashSkipViewModel targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.skipSecond != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.skipSecond);
		}
		return jsonObject;
	}
}
