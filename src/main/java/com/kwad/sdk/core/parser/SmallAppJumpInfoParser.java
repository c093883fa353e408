package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the JSON fields of {@link AdInfo.SmallAppJumpInfo}.
 */
public final class SmallAppJumpInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		fillFromJson((AdInfo.SmallAppJumpInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJsonObject((AdInfo.SmallAppJumpInfo) model, json);
	}

	private static void fillFromJson(AdInfo.SmallAppJumpInfo output, JSONObject input) {
		if (input == null) {
			return;
		}
		output.smallAppJumpUrl = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.smallAppJumpUrl)) {
			output.smallAppJumpUrl = "";
		}
		output.originId = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.originId)) {
			output.originId = "";
		}
		output.mediaSmallAppId = input.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(output.mediaSmallAppId)) {
			output.mediaSmallAppId = "";
		}
	}

	private static JSONObject toJsonObject(AdInfo.SmallAppJumpInfo input, JSONObject output) {
		if (output == null) {
			output = new JSONObject();
		}
		if (input.smallAppJumpUrl != null && !input.smallAppJumpUrl.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.smallAppJumpUrl);
		}
		if (input.originId != null && !input.originId.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.originId);
		}
		if (input.mediaSmallAppId != null && !input.mediaSmallAppId.equals("")) {
			JsonUtils2.putValue(output, StringCipher.decrypt("", ""), input.mediaSmallAppId);
		}
		return output;
	}
}
