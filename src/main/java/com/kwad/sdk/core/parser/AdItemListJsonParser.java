package com.kwad.sdk.core.parser;

public final class AdItemListJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.sdk.strategy.item.list.AdItemListConfig adItemListConfig, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		adItemListConfig.listCount = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
		adItemListConfig.entries = new java.util.ArrayList<>();
		org.json.JSONArray optJSONArray = jSONObject.optJSONArray(unnamed.StringCipher.decrypt("", ""));
		if (optJSONArray != null) {
			for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
				com.kwad.sdk.strategy.item.list.AdItemListEntry adItemListEntry = new com.kwad.sdk.strategy.item.list.AdItemListEntry();
				adItemListEntry.parseJson(optJSONArray.optJSONObject(i2));
				adItemListConfig.entries.add(adItemListEntry);
			}
		}
	}

	private static org.json.JSONObject writeFields(com.kwad.sdk.strategy.item.list.AdItemListConfig adItemListConfig, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		int i2 = adItemListConfig.listCount;
		if (i2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i2);
		}
		com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), adItemListConfig.entries);
		return jSONObject;
	}

	public final void fromJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.sdk.strategy.item.list.AdItemListConfig) jsonModel, jSONObject);
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		fromJson(jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.sdk.strategy.item.list.AdItemListConfig) jsonModel, jSONObject);
	}
}
