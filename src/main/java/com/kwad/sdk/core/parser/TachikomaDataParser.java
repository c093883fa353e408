package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link TachikomaData} as JSON; a JSON null string is read as empty.
 */
public final class TachikomaDataParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((TachikomaData) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((TachikomaData) jsonModel, jSONObject);
	}

	private static void parseJson(TachikomaData tachikomaData, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		tachikomaData.data = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
			tachikomaData.data = "";
		}
	}

	private static JSONObject toJson(TachikomaData tachikomaData, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		String data = tachikomaData.data;
		if (data != null && !data.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), tachikomaData.data);
		}
		return jSONObject;
	}
}
