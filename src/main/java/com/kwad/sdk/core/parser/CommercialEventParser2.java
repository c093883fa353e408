package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link CommercialEvent} as JSON; JSON null strings are read as empty.
 */
public final class CommercialEventParser2 implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((CommercialEvent) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((CommercialEvent) jsonModel, jSONObject);
	}

	private static void parseJson(CommercialEvent commercialEvent, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		commercialEvent.eventUrl = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(commercialEvent.eventUrl)) {
			commercialEvent.eventUrl = "";
		}
		commercialEvent.eventType = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(commercialEvent.eventType)) {
			commercialEvent.eventType = "";
		}
		commercialEvent.eventTag = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(commercialEvent.eventTag)) {
			commercialEvent.eventTag = "";
		}
		commercialEvent.eventLabel = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(commercialEvent.eventLabel)) {
			commercialEvent.eventLabel = "";
		}
	}

	private static JSONObject toJson(CommercialEvent commercialEvent, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		String eventUrl = commercialEvent.eventUrl;
		if (eventUrl != null && !eventUrl.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), commercialEvent.eventUrl);
		}
		String eventType = commercialEvent.eventType;
		if (eventType != null && !eventType.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), commercialEvent.eventType);
		}
		String eventTag = commercialEvent.eventTag;
		if (eventTag != null && !eventTag.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), commercialEvent.eventTag);
		}
		String eventLabel = commercialEvent.eventLabel;
		if (eventLabel != null && !eventLabel.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), commercialEvent.eventLabel);
		}
		return jSONObject;
	}
}
