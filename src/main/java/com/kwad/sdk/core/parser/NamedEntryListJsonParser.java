package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.entry.list.model.NamedEntryInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class NamedEntryListJsonParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel object, JSONObject jsonObject) {
		applyJson((com.kwad.sdk.entry.list.model.NamedEntryListInfo) object, jsonObject);
	}

	@Override
	public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
		return buildJson((com.kwad.sdk.entry.list.model.NamedEntryListInfo) object, jsonObject);
	}

	private static void applyJson(com.kwad.sdk.entry.list.model.NamedEntryListInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		targetInfo.entries = new ArrayList<>();
		JSONArray jsonArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				BaseResponseModel entry = new NamedEntryInfo();
				entry.parseJson(jsonArray.optJSONObject(i));
				((List) targetInfo.entries).add(entry);
			}
		}
	}

	private static JSONObject buildJson(com.kwad.sdk.entry.list.model.NamedEntryListInfo targetInfo, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), targetInfo.entries);
		return jsonObject;
	}
}
