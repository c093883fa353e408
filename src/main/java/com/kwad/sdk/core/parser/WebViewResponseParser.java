package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.bridge.model.WebViewPayload;
import com.kwad.sdk.core.webview.bridge.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link WebViewPayload} as JSON, including its nested {@link WebViewRect}.
 */
public final class WebViewResponseParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((WebViewPayload) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((WebViewPayload) jsonModel, jSONObject);
	}

	private static void parseJson(WebViewPayload webViewPayload, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		webViewPayload.resultCode = jSONObject.optInt(StringCipher.decrypt("", ""));
		webViewPayload.errorMsg = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(webViewPayload.errorMsg)) {
			webViewPayload.errorMsg = "";
		}
		webViewPayload.rect = new WebViewRect();
		webViewPayload.rect.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(WebViewPayload webViewPayload, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		int resultCode = webViewPayload.resultCode;
		if (resultCode != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), resultCode);
		}
		String errorMsg = webViewPayload.errorMsg;
		if (errorMsg != null && !errorMsg.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), webViewPayload.errorMsg);
		}
		JsonUtils2.putJsonModel(jSONObject, StringCipher.decrypt("", ""), webViewPayload.rect);
		return jSONObject;
	}
}
