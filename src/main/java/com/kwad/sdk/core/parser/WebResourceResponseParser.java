package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.offline.model.ResourceInfo;
import com.kwad.sdk.core.webview.offline.model.WebResourceDetail;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link ResourceInfo} as JSON, including its nested {@link WebResourceDetail}.
 */
public final class WebResourceResponseParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((ResourceInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((ResourceInfo) jsonModel, jSONObject);
	}

	private static void parseJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		resourceInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
		resourceInfo.contentEncoding = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
			resourceInfo.contentEncoding = "";
		}
		resourceInfo.mimeType = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
			resourceInfo.mimeType = "";
		}
		resourceInfo.reasonPhrase = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(resourceInfo.reasonPhrase)) {
			resourceInfo.reasonPhrase = "";
		}
		resourceInfo.detail = new WebResourceDetail();
		resourceInfo.detail.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(ResourceInfo resourceInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		int status = resourceInfo.status;
		if (status != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), status);
		}
		String contentEncoding = resourceInfo.contentEncoding;
		if (contentEncoding != null && !contentEncoding.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), resourceInfo.contentEncoding);
		}
		String mimeType = resourceInfo.mimeType;
		if (mimeType != null && !mimeType.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), resourceInfo.mimeType);
		}
		String reasonPhrase = resourceInfo.reasonPhrase;
		if (reasonPhrase != null && !reasonPhrase.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), resourceInfo.reasonPhrase);
		}
		JsonUtils2.putJsonModel(jSONObject, StringCipher.decrypt("", ""), resourceInfo.detail);
		return jSONObject;
	}
}
