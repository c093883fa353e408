package com.kwad.sdk.core.parser;

public final class PreLoadItemJsonParser implements com.kwad.sdk.core.JsonParser2 {

	private static void parseFields(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem preLoadItem, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		preLoadItem.cacheTime = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		preLoadItem.expiredTime = jSONObject.optLong(unnamed.StringCipher.decrypt("", ""));
		preLoadItem.preloadId = jSONObject.optString(unnamed.StringCipher.decrypt("", ""));
		if (org.json.JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
			preLoadItem.preloadId = "";
		}
	}

	private static org.json.JSONObject writeFields(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem preLoadItem, org.json.JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new org.json.JSONObject();
		}
		long j2 = preLoadItem.cacheTime;
		if (j2 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j2);
		}
		long j3 = preLoadItem.expiredTime;
		if (j3 != 0) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), j3);
		}
		String str = preLoadItem.preloadId;
		if (str != null && !str.equals("")) {
			com.kwad.sdk.utils.JsonUtils2.putValue(jSONObject, unnamed.StringCipher.decrypt("", ""), preLoadItem.preloadId);
		}
		return jSONObject;
	}

	@Override
	public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		parseFields((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
	}

	@Override
	public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jSONObject) {
		return writeFields((com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
	}
}
