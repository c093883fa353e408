package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.tachikoma.bridge.ResultHandler.TachikomaResultInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class TachikomaResultJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((TachikomaResultInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((TachikomaResultInfo) object, jsonObject);
	}

	private static void applyJson(TachikomaResultInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.status = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.errorCode = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.errorMsg = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(targetInfo.errorMsg)) {
			targetInfo.errorMsg = "";
		}
	}

	private static JSONObject buildJson(TachikomaResultInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.status != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.status);
		}
		if (targetInfo.errorCode != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.errorCode);
		}
		if (targetInfo.errorMsg != null && !targetInfo.errorMsg.equals("")) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.errorMsg);
		}
		return jsonObject;
	}
}
