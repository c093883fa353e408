package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaMessage;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link TachikomaMessage}.
 */
public final class TachikomaMessageParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((TachikomaMessage) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((TachikomaMessage) model, json);
	}

	private static void fillFromJson(TachikomaMessage output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.message = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.message)) {
			output.message = "";
		}
	}

	private static JSONObject toJsonObject(TachikomaMessage input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.message != null && !input.message.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.message);
		}
		return output;
	}
}
