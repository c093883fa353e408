package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link AdMatrixInfo.ShakeInfo}.
 */
public final class ShakeInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((AdMatrixInfo.ShakeInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((AdMatrixInfo.ShakeInfo) model, json);
	}

	private static void fillFromJson(AdMatrixInfo.ShakeInfo output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.title = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.title)) {
			output.title = "";
		}
		output.subtitle = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.subtitle)) {
			output.subtitle = "";
		}
		output.acceleration = input.optInt(StringCipher.decrypt("", ""));
		output.clickDisabled = input.optBoolean(StringCipher.decrypt("", ""));
		output.componentIndex = input.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJsonObject(AdMatrixInfo.ShakeInfo input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.title != null && !input.title.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.title);
		}
		if (input.subtitle != null && !input.subtitle.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.subtitle);
		}
		if (input.acceleration != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.acceleration);
		}
		if (input.clickDisabled) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.clickDisabled);
		}
		if (input.componentIndex != 0) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.componentIndex);
		}
		return output;
	}
}
