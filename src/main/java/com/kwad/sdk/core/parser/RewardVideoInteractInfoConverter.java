package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardVideoInteractInfoConverter implements JsonParser2 {
	@Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo object = (com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo) model;
		parseJson(object,json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo object = (com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo) model;
		return toJson(object,json);
    }

    private static void parseJson(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo result,JSONObject json) {
        if (json == null){
			return;
		}


		result.templateId = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.templateId)){
			result.templateId = "";
		}

		result.showTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.duration = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.rewardTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.intervalShow = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.dayMaxLimit = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.style = json.optInt(StringCipher.decrypt("", ""));


		result.successfulMsg = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.successfulMsg)){
			result.successfulMsg = "";
		}

		result.errorMsg = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.errorMsg)){
			result.errorMsg = "";
		}

		result.styleInfo = new AdMatrixInfo.StyleInfo();
		result.styleInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));


    }

	private static JSONObject toJson(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo object,JSONObject json){
		if (json == null) json = new JSONObject();
		if (object.templateId != null && !object.templateId.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.templateId);
		}
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.showTime);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.duration);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.rewardTime);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.intervalShow);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.dayMaxLimit);
		if (object.style != 0) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.style);
		}
		if (object.successfulMsg != null && !object.successfulMsg.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.successfulMsg);
		}
		if (object.errorMsg != null && !object.errorMsg.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.errorMsg);
		}
		JsonUtils2.putModel(json,StringCipher.decrypt("", ""), object.styleInfo);


		return json;
	}

}
