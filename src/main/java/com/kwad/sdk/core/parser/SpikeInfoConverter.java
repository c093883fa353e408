package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SpikeInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((AdProductInfo.SpikeInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((AdProductInfo.SpikeInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		spikeInfo.endTime = json.optLong(StringCipher.decrypt("", ""));
		spikeInfo.soldStock = json.optInt(StringCipher.decrypt("", ""));
		spikeInfo.originalStock = json.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (spikeInfo.endTime != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), spikeInfo.endTime);
		}
		if (spikeInfo.soldStock != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), spikeInfo.soldStock);
		}
		if (spikeInfo.originalStock != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), spikeInfo.originalStock);
		}
		return json;
	}

}
