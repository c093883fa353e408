package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link TachikomaTemplate}.
 */
public final class TachikomaTemplateParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((TachikomaTemplate) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((TachikomaTemplate) model, json);
	}

	private static void fillFromJson(TachikomaTemplate output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.templateId = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.templateId)) {
			output.templateId = "";
		}
	}

	private static JSONObject toJsonObject(TachikomaTemplate input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.templateId != null && !input.templateId.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.templateId);
		}
		return output;
	}
}
