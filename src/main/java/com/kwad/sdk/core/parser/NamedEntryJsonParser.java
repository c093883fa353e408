package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class NamedEntryJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((com.kwad.sdk.entry.list.model.NamedEntryInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((com.kwad.sdk.entry.list.model.NamedEntryInfo) object, jsonObject);
	}

	private static void applyJson(com.kwad.sdk.entry.list.model.NamedEntryInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.name = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.name)) {
			targetInfo.name = "";
		}
		targetInfo.value = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.value)) {
			targetInfo.value = "";
		}
	}

	private static JSONObject buildJson(com.kwad.sdk.entry.list.model.NamedEntryInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.name != null && !targetInfo.name.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.name);
		}
		if (targetInfo.value != null && !targetInfo.value.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.value);
		}
		return jsonObject;
	}
}
