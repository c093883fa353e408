package com.kwad.sdk.core.parser;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdBidConverter implements JsonParser2 {
	
	@Override
	public final void parseJson(JsonModel jsonObject, JSONObject jsonData) {
		parseJson((AdBid) jsonObject, jsonData);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonObject, JSONObject jsonData) {
		return toJson((AdBid) jsonObject, jsonData);
	}
	
	private static void parseJson(AdBid adBid, JSONObject json) {
		if (json == null) {
			return;
		}

		adBid.creativeId = json.optLong(StringCipher.decrypt("", ""));
		adBid.ecpm = json.optLong(StringCipher.decrypt("", ""));
		adBid.bidEcpm = json.optInt(StringCipher.decrypt("", ""));
		adBid.winNoticeUrl = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
			adBid.winNoticeUrl = "";
		}
		adBid.materialId = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(adBid.materialId)) {
			adBid.materialId = "";
		}
	}

	private static JSONObject toJson(AdBid adBid, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		if (adBid.creativeId != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adBid.creativeId);
		}
		if (adBid.ecpm != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adBid.ecpm);
		}
		if (adBid.bidEcpm != 0) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adBid.bidEcpm);
		}
		if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adBid.winNoticeUrl);
		}
		if (adBid.materialId != null && !adBid.materialId.equals("")) {
			JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adBid.materialId);
		}
		return json;
	}

}
