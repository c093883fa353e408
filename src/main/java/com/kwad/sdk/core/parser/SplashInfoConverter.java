package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((AdMatrixInfo.SplashInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((AdMatrixInfo.SplashInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
		splashInfo.interactionInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), splashInfo.interactionInfo);
		return json;
	}

}
