package com.kwad.sdk.core.parser;

public final class WebViewRequestJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.sdk.core.webview.handler.WebViewRequest.WebViewRequestParams webViewRequestParams, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		webViewRequestParams.url = jSONObject.optString(unnamed.StringCipher.decrypt("", ""));
		if (org.json.JSONObject.NULL.toString().equals(webViewRequestParams.url)) {
			webViewRequestParams.url = "";
		}
		webViewRequestParams.method = jSONObject.optString(unnamed.StringCipher.decrypt("", ""));
		if (org.json.JSONObject.NULL.toString().equals(webViewRequestParams.method)) {
			webViewRequestParams.method = "";
		}
		webViewRequestParams.params = jSONObject.optString(unnamed.StringCipher.decrypt("", ""));
		if (org.json.JSONObject.NULL.toString().equals(webViewRequestParams.params)) {
			webViewRequestParams.params = "";
		}
	}

	private static org.json.JSONObject writeFields(com.kwad.sdk.core.webview.handler.WebViewRequest.WebViewRequestParams webViewRequestParams, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		String str = webViewRequestParams.url;
		if (str != null && !str.equals("")) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), webViewRequestParams.url);
		}
		String str2 = webViewRequestParams.method;
		if (str2 != null && !str2.equals("")) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), webViewRequestParams.method);
		}
		String str3 = webViewRequestParams.params;
		if (str3 != null && !str3.equals("")) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), webViewRequestParams.params);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.sdk.core.webview.handler.WebViewRequest.WebViewRequestParams) jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.sdk.core.webview.handler.WebViewRequest.WebViewRequestParams) jsonModel, jSONObject);
	}
}
