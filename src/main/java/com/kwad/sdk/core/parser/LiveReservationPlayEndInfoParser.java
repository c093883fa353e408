package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

/**
 * Reads and writes the play-end info of a live reservation as JSON; missing titles get defaults.
 */
public final class LiveReservationPlayEndInfoParser implements JsonParser2 {
	@Override
	public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
		parseJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
		return toJson((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jSONObject);
	}

	private static void parseJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		liveReservationPlayEndInfo.detailBtnTitle = jSONObject.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
		liveReservationPlayEndInfo.reservationBtnTitle = jSONObject.optString(StringCipher.decrypt("", ""), new String(StringCipher.decrypt("", "")));
	}

	private static JSONObject toJson(AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), liveReservationPlayEndInfo.detailBtnTitle);
		JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), liveReservationPlayEndInfo.reservationBtnTitle);
		return jSONObject;
	}
}
