package com.kwad.sdk.core.parser;

public final class RewardCheckMonitorInfoJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo rewardCheckMonitorInfo, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		rewardCheckMonitorInfo.checkType = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
		rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
		rewardCheckMonitorInfo.code = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
		rewardCheckMonitorInfo.creativeId = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		rewardCheckMonitorInfo.posId = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		rewardCheckMonitorInfo.enviType = jSONObject.optInt(unnamed.StringCipher.decrypt("", ""));
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.components.ad.reward.check.RewardCheckMonitorInfo) jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.components.ad.reward.check.RewardCheckMonitorInfo) jsonModel, jSONObject);
	}

	private static org.json.JSONObject writeFields(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo rewardCheckMonitorInfo, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		int i2 = rewardCheckMonitorInfo.checkType;
		if (i2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i2);
		}
		int i3 = rewardCheckMonitorInfo.requestStatus;
		if (i3 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i3);
		}
		int i4 = rewardCheckMonitorInfo.code;
		if (i4 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i4);
		}
		long j2 = rewardCheckMonitorInfo.creativeId;
		if (j2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j2);
		}
		long j3 = rewardCheckMonitorInfo.dataLoadInterval;
		if (j3 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j3);
		}
		long j4 = rewardCheckMonitorInfo.posId;
		if (j4 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j4);
		}
		int i5 = rewardCheckMonitorInfo.enviType;
		if (i5 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), i5);
		}
		return jSONObject;
	}
}
