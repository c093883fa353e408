package com.kwad.sdk.core.parser;

import com.kwad.components.ad.reward.model.state.RewardState;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link RewardState}.
 */
public final class RewardStateParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((RewardState) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((RewardState) model, json);
	}

	private static void fillFromJson(RewardState output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.shown = input.optBoolean(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJsonObject(RewardState input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.shown) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.shown);
		}
		return output;
	}
}
