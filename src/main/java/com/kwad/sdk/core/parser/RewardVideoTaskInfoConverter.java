package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardVideoTaskInfoConverter implements JsonParser2 {
	@Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo object = (com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo) model;
		parseJson(object,json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo object = (com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo) model;
		return toJson(object,json);
    }

    private static void parseJson(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo result,JSONObject json) {
        if (json == null){
			return;
		}


		result.templateId = json.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(result.templateId)){
			result.templateId = "";
		}

		result.showTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.duration = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.taskType = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));


		result.thresholdTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")));



    }

	private static JSONObject toJson(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo object,JSONObject json){
		if (json == null) json = new JSONObject();
		if (object.templateId != null && !object.templateId.equals("")) {
			JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.templateId);
		}
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.showTime);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.duration);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.taskType);
		JsonUtils2.putValue(json,StringCipher.decrypt("", ""), object.thresholdTime);

		return json;
	}

}
