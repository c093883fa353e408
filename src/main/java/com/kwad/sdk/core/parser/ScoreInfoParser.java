package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler.ScoreInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ScoreInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((ScoreInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((ScoreInfo) model, json);
	}

	private static void parseJson(ScoreInfo obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.score = json.optDouble(StringCipher.decrypt("", ""));
		obj.status = json.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(ScoreInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.score != 0.0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.score);
		}
		if (object.status != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.status);
		}
		return json;
	}
}
