package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaDisplay;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link TachikomaDisplay}.
 */
public final class TachikomaDisplayParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((TachikomaDisplay) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((TachikomaDisplay) model, json);
	}

	private static void fillFromJson(TachikomaDisplay output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.dismissible = input.optBoolean(StringCipher.decrypt("", ""));
		output.fullScreen = input.optBoolean(StringCipher.decrypt("", ""));
		output.showTime = input.optInt(StringCipher.decrypt("", ""));
		output.delayTime = input.optLong(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJsonObject(TachikomaDisplay input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.dismissible) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.dismissible);
		}
		if (input.fullScreen) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.fullScreen);
		}
		if (input.showTime != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.showTime);
		}
		if (input.delayTime != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.delayTime);
		}
		return output;
	}
}
