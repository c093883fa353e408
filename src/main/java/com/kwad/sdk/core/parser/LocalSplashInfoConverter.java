package com.kwad.sdk.core.parser;

import com.kwad.components.ad.splashscreen.local.LocalSplashInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class LocalSplashInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((LocalSplashInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((LocalSplashInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(LocalSplashInfo localSplashInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		localSplashInfo.timestamp = json.optLong(StringCipher.decrypt("", ""));
		localSplashInfo.count = json.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(LocalSplashInfo localSplashInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (localSplashInfo.timestamp != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), localSplashInfo.timestamp);
		}
		if (localSplashInfo.count != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), localSplashInfo.count);
		}
		return json;
	}

}
