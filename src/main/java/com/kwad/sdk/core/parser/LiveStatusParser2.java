package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.live.LiveStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes {@link LiveStatus} as JSON; zero and empty values are left out when writing.
 */
public final class LiveStatusParser2 implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((LiveStatus) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((LiveStatus) jsonModel, jSONObject);
	}

	private static void parseJson(LiveStatus liveStatus, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		liveStatus.status = jSONObject.optInt(StringCipher.decrypt("", ""));
		liveStatus.totalWatchingDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
		liveStatus.watchingUserCount = jSONObject.optInt(StringCipher.decrypt("", ""));
		liveStatus.displayWatchingUserCount = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(liveStatus.displayWatchingUserCount)) {
			liveStatus.displayWatchingUserCount = "";
		}
		liveStatus.liveDuration = jSONObject.optLong(StringCipher.decrypt("", ""));
		liveStatus.likeUserCount = jSONObject.optInt(StringCipher.decrypt("", ""));
		liveStatus.displayLikeUserCount = jSONObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(liveStatus.displayLikeUserCount)) {
			liveStatus.displayLikeUserCount = "";
		}
	}

	private static JSONObject toJson(LiveStatus liveStatus, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		int status = liveStatus.status;
		if (status != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), status);
		}
		long totalWatchingDuration = liveStatus.totalWatchingDuration;
		if (totalWatchingDuration != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), totalWatchingDuration);
		}
		int watchingUserCount = liveStatus.watchingUserCount;
		if (watchingUserCount != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), watchingUserCount);
		}
		String displayWatchingUserCount = liveStatus.displayWatchingUserCount;
		if (displayWatchingUserCount != null && !displayWatchingUserCount.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), liveStatus.displayWatchingUserCount);
		}
		long liveDuration = liveStatus.liveDuration;
		if (liveDuration != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), liveDuration);
		}
		int likeUserCount = liveStatus.likeUserCount;
		if (likeUserCount != 0) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), likeUserCount);
		}
		String displayLikeUserCount = liveStatus.displayLikeUserCount;
		if (displayLikeUserCount != null && !displayLikeUserCount.equals("")) {
			JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), liveStatus.displayLikeUserCount);
		}
		return jSONObject;
	}
}
