package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class StatusInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((StatusInfo2) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((StatusInfo2) model, json);
	}

	private static void parseJson(StatusInfo2 obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.id = json.optInt(StringCipher.decrypt("", ""));
		obj.status = json.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(StatusInfo2 object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.id != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.id);
		}
		if (object.status != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.status);
		}
		return json;
	}
}
