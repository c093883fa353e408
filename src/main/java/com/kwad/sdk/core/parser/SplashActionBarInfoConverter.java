package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SplashActionBarInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((AdMatrixInfo.SplashActionBarInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((AdMatrixInfo.SplashActionBarInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		splashActionBarInfo.title = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
			splashActionBarInfo.title = "";
		}
		splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
		splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), splashActionBarInfo.title);
		}
		JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), splashActionBarInfo.downloadTexts);
		return json;
	}

}
