package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AggregationCardInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((AdMatrixInfo.AggregationCardInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdMatrixInfo.AggregationCardInfo) model, json);
	}

	private static void parseJson(AdMatrixInfo.AggregationCardInfo obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.changeTime = json.optInt(StringCipher.decrypt("", ""));
		obj.maxTimesPerDay = json.optInt(StringCipher.decrypt("", ""));
		obj.intervalTime = json.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
	}

	private static JSONObject toJson(AdMatrixInfo.AggregationCardInfo object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.changeTime != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.changeTime);
		}
		if (object.maxTimesPerDay != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.maxTimesPerDay);
		}
		JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.intervalTime);
		return json;
	}
}
