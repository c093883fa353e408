package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashExtraDataConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((SplashExtraDataImpl) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((SplashExtraDataImpl) jsonObject, jsonData);
	}
	
	private static void parseJson(SplashExtraDataImpl splashExtraData, JSONObject json) {
		if (json == null) {
			return;
		}

		splashExtraData.disableShake = json.optBoolean(StringCipher.decrypt("", ""));
		splashExtraData.disableRotate = json.optBoolean(StringCipher.decrypt("", ""));
		splashExtraData.disableSlide = json.optBoolean(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(SplashExtraDataImpl splashExtraData, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (splashExtraData.disableShake) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashExtraData.disableShake);
		}
		if (splashExtraData.disableRotate) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashExtraData.disableRotate);
		}
		if (splashExtraData.disableSlide) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashExtraData.disableSlide);
		}
		return json;
	}

}
