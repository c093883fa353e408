package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AnrReasonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseJson((AnrReason) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return toJson((AnrReason) model, json);
	}

	private static void parseJson(AnrReason obj, JSONObject json) {
		if (json == null) {
			return;
		}
		obj.mTag = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.mTag)) {
			obj.mTag = "";
		}
		obj.mShortMsg = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.mShortMsg)) {
			obj.mShortMsg = "";
		}
		obj.mLongMsg = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(obj.mLongMsg)) {
			obj.mLongMsg = "";
		}
	}

	private static JSONObject toJson(AnrReason object, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (object.mTag != null && !object.mTag.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.mTag);
		}
		if (object.mShortMsg != null && !object.mShortMsg.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.mShortMsg);
		}
		if (object.mLongMsg != null && !object.mLongMsg.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), object.mLongMsg);
		}
		return json;
	}
}
