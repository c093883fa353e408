package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashEndCardTKInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((AdMatrixInfo.SplashEndCardTKInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((AdMatrixInfo.SplashEndCardTKInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		splashEndCardTKInfo.endCardCountDaily = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
		splashEndCardTKInfo.endCardShowSecond = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));
		splashEndCardTKInfo.endCardFullScreenClick = json.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")));
		splashEndCardTKInfo.endCardShowCountDown = json.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashEndCardTKInfo.endCardCountDaily);
		JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashEndCardTKInfo.endCardShowSecond);
		JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashEndCardTKInfo.endCardFullScreenClick);
		JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashEndCardTKInfo.endCardShowCountDown);
		return json;
	}

}
