package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TextPairJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((com.kwad.sdk.feature.list.model.AdListItemInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((com.kwad.sdk.feature.list.model.AdListItemInfo) object, jsonObject);
	}

	private static void applyJson(com.kwad.sdk.feature.list.model.AdListItemInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.firstText = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.firstText)) {
			targetInfo.firstText = "";
		}
		targetInfo.secondText = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.secondText)) {
			targetInfo.secondText = "";
		}
	}

	private static JSONObject buildJson(com.kwad.sdk.feature.list.model.AdListItemInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.firstText != null && !targetInfo.firstText.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.firstText);
		}
		if (targetInfo.secondText != null && !targetInfo.secondText.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.secondText);
		}
		return jsonObject;
	}
}
