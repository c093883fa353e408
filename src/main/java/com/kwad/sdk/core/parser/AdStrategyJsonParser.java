package com.kwad.sdk.core.parser;

public final class AdStrategyJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.sdk.strategy.AdStrategyConfig adStrategyConfig, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		adStrategyConfig.funcSwitch = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		adStrategyConfig.stringIds = new java.util.ArrayList<>();
		org.json.JSONArray optJSONArray = jSONObject.optJSONArray(unnamed.StringCipher.decrypt("", ""));
		if (optJSONArray != null) {
			for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
				adStrategyConfig.stringIds.add((String) optJSONArray.opt(i2));
			}
		}
		adStrategyConfig.strategyItems = new java.util.ArrayList<>();
		org.json.JSONArray optJSONArray2 = jSONObject.optJSONArray(unnamed.StringCipher.decrypt("", ""));
		if (optJSONArray2 != null) {
			for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
				com.kwad.sdk.strategy.AdStrategyConfig.AdStrategyItem adStrategyItem = new com.kwad.sdk.strategy.AdStrategyConfig.AdStrategyItem();
				adStrategyItem.parseJson(optJSONArray2.optJSONObject(i3));
				adStrategyConfig.strategyItems.add(adStrategyItem);
			}
		}
		adStrategyConfig.byteCount = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		adStrategyConfig.sampleRate = jSONObject.optDouble(unnamed.StringCipher.decrypt("", ""));
		adStrategyConfig.matrixDetails = new java.util.ArrayList<>();
		org.json.JSONArray optJSONArray3 = jSONObject.optJSONArray(unnamed.StringCipher.decrypt("", ""));
		if (optJSONArray3 != null) {
			for (int i4 = 0; i4 < optJSONArray3.length(); i4++) {
				com.kwad.sdk.strategy.matrix.AdMatrixDetail adMatrixDetail = new com.kwad.sdk.strategy.matrix.AdMatrixDetail();
				adMatrixDetail.parseJson(optJSONArray3.optJSONObject(i4));
				adStrategyConfig.matrixDetails.add(adMatrixDetail);
			}
		}
	}

	private static org.json.JSONObject writeFields(com.kwad.sdk.strategy.AdStrategyConfig adStrategyConfig, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		long j2 = adStrategyConfig.funcSwitch;
		if (j2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j2);
		}
		com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), adStrategyConfig.stringIds);
		com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), adStrategyConfig.strategyItems);
		long j3 = adStrategyConfig.byteCount;
		if (j3 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j3);
		}
		double d2 = adStrategyConfig.sampleRate;
		if (d2 != 0.0d) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), d2);
		}
		com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), adStrategyConfig.matrixDetails);
		return jSONObject;
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.sdk.strategy.AdStrategyConfig) jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.sdk.strategy.AdStrategyConfig) jsonModel, jSONObject);
	}
}
