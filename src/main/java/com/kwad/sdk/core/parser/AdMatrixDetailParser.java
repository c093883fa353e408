package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.model.matrix.AdMatrixDetail;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdMatrixDetailParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson2((AdMatrixDetail) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AdMatrixDetail) model, json);
	}

	private static void parseJson2(AdMatrixDetail obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.title = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.title)) {
			obj.title = "";
		}
		obj.subtitle = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.subtitle)) {
			obj.subtitle = "";
		}
		obj.enabled = json.optBoolean(StringCipher.decrypt("", ""));
		obj.tag = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.tag)) {
			obj.tag = "";
		}
		obj.subInfo = new AdMatrixDetail.AdMatrixSubInfo();
		obj.subInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
		obj.extraDetail = new AdMatrixDetail();
		obj.extraDetail.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(AdMatrixDetail object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.title != null && !object.title.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.title);
		}
		if (object.subtitle != null && !object.subtitle.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.subtitle);
		}
		if (object.enabled) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.enabled);
		}
		if (object.tag != null && !object.tag.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.tag);
		}
		JsonUtils2.putObject(json, StringCipher.decrypt("", ""), object.subInfo);
		JsonUtils2.putObject(json, StringCipher.decrypt("", ""), object.extraDetail);
		return json;
	}
}
