package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bn implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.components.ad.reward.k.m.a) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.components.ad.reward.k.m.a) jsonModel, jsonObject);
	}

	private static void a(com.kwad.components.ad.reward.k.m.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		// optString yields the text "null" for a JSON null; treat it as empty
		model.name = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(model.name)) {
			model.name = "";
		}
	}

	private static JSONObject b(com.kwad.components.ad.reward.k.m.a model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		String name = model.name;
		if (name != null && !name.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.name);
		}
		return jsonObject;
	}
}
