package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.ExtraRequestInfo;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class StatusInfoJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((StatusInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((StatusInfo) object, jsonObject);
	}

	private static void applyJson(StatusInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.code = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.type = jsonObject.optInt(StringCipher.decrypt("", ""));
		targetInfo.splashAdInfo = new StatusInfo.SplashAdInfo();
		targetInfo.splashAdInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
		targetInfo.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
		targetInfo.nativeAdRequestInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
		targetInfo.extraRequestInfos = new ArrayList<>();
		JSONArray jsonArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				BaseResponseModel extraInfo = new ExtraRequestInfo();
				extraInfo.parseJson(jsonArray.optJSONObject(i));
				((List) targetInfo.extraRequestInfos).add(extraInfo);
			}
		}
	}

	private static JSONObject buildJson(StatusInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (targetInfo.code != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.code);
		}
		if (targetInfo.type != 0) {
			JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.type);
		}
		JsonUtils2.putJsonModel(jsonObject, StringCipher.decrypt("", ""), targetInfo.splashAdInfo);
		JsonUtils2.putJsonModel(jsonObject, StringCipher.decrypt("", ""), targetInfo.nativeAdRequestInfo);
		JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.extraRequestInfos);
		return jsonObject;
	}
}
