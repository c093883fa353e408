package com.kwad.sdk.core.parser;

import com.kwad.components.core.page.model.PageStyle;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link PageStyle} as JSON; zero values are left out when writing.
 */
public final class PageStyleParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((PageStyle) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((PageStyle) jsonModel, jSONObject);
	}

	private static void parseJson(PageStyle pageStyle, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		pageStyle.adStyle = jSONObject.optInt(StringCipher.decrypt("", ""));
		pageStyle.styleType = jSONObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject toJson(PageStyle pageStyle, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		if (pageStyle.adStyle != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), pageStyle.adStyle);
		}
		if (pageStyle.styleType != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), pageStyle.styleType);
		}
		return jSONObject;
	}
}
