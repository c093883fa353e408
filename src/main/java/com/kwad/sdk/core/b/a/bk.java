package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bk implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.components.ad.reward.model.b) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.components.ad.reward.model.b) jsonModel, jsonObject);
	}

	private static void a(com.kwad.components.ad.reward.model.b model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		model.jD = jsonObject.optLong(StringCipher.decrypt("", ""));
		model.jE = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject b(com.kwad.components.ad.reward.model.b model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (model.jD != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.jD);
		}
		if (model.jE != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.jE);
		}
		return jsonObject;
	}
}
