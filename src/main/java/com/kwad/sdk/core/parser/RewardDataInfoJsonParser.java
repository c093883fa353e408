package com.kwad.sdk.core.parser;

public final class RewardDataInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.components.ad.reward.data.RewardDataInfo rewardDataInfo, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		rewardDataInfo.dataTime = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		rewardDataInfo.dataType = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.components.ad.reward.data.RewardDataInfo) jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.components.ad.reward.data.RewardDataInfo) jsonModel, jSONObject);
	}

	private static org.json.JSONObject writeFields(com.kwad.components.ad.reward.data.RewardDataInfo rewardDataInfo, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		long j2 = rewardDataInfo.dataTime;
		if (j2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j2);
		}
		int i2 = rewardDataInfo.dataType;
		if (i2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i2);
		}
		return jSONObject;
	}
}
