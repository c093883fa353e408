package com.kwad.sdk.core.parser;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class SmallAppInfoConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((SmallAppInfo) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((SmallAppInfo) jsonObject, jsonData);
	}
	
	private static void parseJson(SmallAppInfo smallAppInfo, JSONObject json) {
		if (json == null) {
			return;
		}

		smallAppInfo.status = json.optInt(StringCipher.decrypt("", ""));
		smallAppInfo.url = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
			smallAppInfo.url = "";
		}
		smallAppInfo.appKey = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(smallAppInfo.appKey)) {
			smallAppInfo.appKey = "";
		}
		smallAppInfo.appPath = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(smallAppInfo.appPath)) {
			smallAppInfo.appPath = "";
		}
		smallAppInfo.appParams = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(smallAppInfo.appParams)) {
			smallAppInfo.appParams = "";
		}
		smallAppInfo.appLabel = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(smallAppInfo.appLabel)) {
			smallAppInfo.appLabel = "";
		}
		smallAppInfo.appExtra = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(smallAppInfo.appExtra)) {
			smallAppInfo.appExtra = "";
		}
	}

	private static JSONObject toJson(SmallAppInfo smallAppInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (smallAppInfo.status != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.status);
		}
		if (smallAppInfo.url != null && !smallAppInfo.url.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.url);
		}
		if (smallAppInfo.appKey != null && !smallAppInfo.appKey.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.appKey);
		}
		if (smallAppInfo.appPath != null && !smallAppInfo.appPath.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.appPath);
		}
		if (smallAppInfo.appParams != null && !smallAppInfo.appParams.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.appParams);
		}
		if (smallAppInfo.appLabel != null && !smallAppInfo.appLabel.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.appLabel);
		}
		if (smallAppInfo.appExtra != null && !smallAppInfo.appExtra.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), smallAppInfo.appExtra);
		}
		return json;
	}

}
