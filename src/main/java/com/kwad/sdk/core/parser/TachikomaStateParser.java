package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link TachikomaState}.
 */
public final class TachikomaStateParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((TachikomaState) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((TachikomaState) model, json);
	}

	private static void fillFromJson(TachikomaState output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.visible = input.optBoolean(StringCipher.decrypt("", ""));
		output.type = input.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJsonObject(TachikomaState input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.visible) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.visible);
		}
		if (input.type != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.type);
		}
		return output;
	}
}
