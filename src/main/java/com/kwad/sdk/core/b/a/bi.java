package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bi implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.components.core.request.model.b.a) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.components.core.request.model.b.a) jsonModel, jsonObject);
	}

	private static void a(com.kwad.components.core.request.model.b.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		model.streamType = jsonObject.optInt(StringCipher.decrypt("", ""));
		model.SH = jsonObject.optInt(StringCipher.decrypt("", ""));
		model.SI = jsonObject.optInt(StringCipher.decrypt("", ""));
		model.SJ = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject b(com.kwad.components.core.request.model.b.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (model.streamType != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.streamType);
		}
		if (model.SH != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.SH);
		}
		if (model.SI != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.SI);
		}
		if (model.SJ != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.SJ);
		}
		return jsonObject;
	}
}
