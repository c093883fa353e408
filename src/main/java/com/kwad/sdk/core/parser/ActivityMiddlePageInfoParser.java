package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link AdMatrixInfo.ActivityMiddlePageInfo} as JSON; the flag is only written when set.
 */
public final class ActivityMiddlePageInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
	}

	private static void parseJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		activityMiddlePageInfo.showHeaderBar = jSONObject.optBoolean(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		boolean showHeaderBar = activityMiddlePageInfo.showHeaderBar;
		if (showHeaderBar) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), showHeaderBar);
		}
		return jSONObject;
	}
}
