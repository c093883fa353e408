package com.kwad.sdk.core.parser;

public final class RewardPlayInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.components.ad.reward.play.RewardPlayInfo rewardPlayInfo, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		rewardPlayInfo.playTime = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		rewardPlayInfo.playState = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
	}

	private static org.json.JSONObject writeFields(com.kwad.components.ad.reward.play.RewardPlayInfo rewardPlayInfo, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		long j2 = rewardPlayInfo.playTime;
		if (j2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j2);
		}
		int i2 = rewardPlayInfo.playState;
		if (i2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i2);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.components.ad.reward.play.RewardPlayInfo) jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.components.ad.reward.play.RewardPlayInfo) jsonModel, jSONObject);
	}
}
