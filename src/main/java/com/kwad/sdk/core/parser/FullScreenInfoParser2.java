package com.kwad.sdk.core.parser;

import com.kwad.components.ad.fullscreen.model.FullScreenInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link FullScreenInfo} as JSON; zero values are left out when writing.
 */
public final class FullScreenInfoParser2 implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((FullScreenInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((FullScreenInfo) jsonModel, jSONObject);
	}

	private static void parseJson(FullScreenInfo fullScreenInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		fullScreenInfo.showTime = jSONObject.optLong(StringCipher.decrypt("", ""));
		fullScreenInfo.showCount = jSONObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(FullScreenInfo fullScreenInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		long showTime = fullScreenInfo.showTime;
		if (showTime != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), showTime);
		}
		int showCount = fullScreenInfo.showCount;
		if (showCount != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), showCount);
		}
		return jSONObject;
	}
}
