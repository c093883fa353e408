package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModel2;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.model.strategy.AdStrategyItem;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class CommonInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((AdStrategyItem) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdStrategyItem) model, json);
	}

	private static void parseJson(AdStrategyItem obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.strategyKey = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.strategyKey)) {
			obj.strategyKey = "";
		}
		obj.strategyValue = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.strategyValue)) {
			obj.strategyValue = "";
		}
	}

	private static JSONObject toJson(AdStrategyItem object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.strategyKey != null && !object.strategyKey.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.strategyKey);
		}
		if (object.strategyValue != null && !object.strategyValue.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.strategyValue);
		}
		return json;
	}
}
