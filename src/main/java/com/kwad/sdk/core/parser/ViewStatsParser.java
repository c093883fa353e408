package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;
import com.kwad.sdk.utils.stats.ViewStats;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link ViewStats} as JSON; zero counts are left out when writing.
 */
public final class ViewStatsParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((ViewStats) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((ViewStats) jsonModel, jSONObject);
	}

	private static void parseJson(ViewStats viewStats, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		viewStats.viewCount = jSONObject.optInt(StringCipher.decrypt("", ""));
		viewStats.clickCount = jSONObject.optInt(StringCipher.decrypt("", ""));
		viewStats.stayCount = jSONObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(ViewStats viewStats, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (viewStats.viewCount != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), viewStats.viewCount);
		}
		if (viewStats.clickCount != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), viewStats.clickCount);
		}
		if (viewStats.stayCount != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), viewStats.stayCount);
		}
		return jSONObject;
	}
}
