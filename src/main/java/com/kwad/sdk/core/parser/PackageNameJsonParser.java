package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class PackageNameJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((PackageNameInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((PackageNameInfo) object, jsonObject);
	}

	private static void applyJson(PackageNameInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.packageName = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.packageName)) {
			targetInfo.packageName = "";
		}
	}

	private static JSONObject buildJson(PackageNameInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.packageName != null && !targetInfo.packageName.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.packageName);
		}
		return jsonObject;
	}
}
