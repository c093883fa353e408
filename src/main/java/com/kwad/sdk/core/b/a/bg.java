package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class bg implements d_2 {

	@Override
	public final void a(b_2 jsonModel, JSONObject jsonObject) {
		a((com.kwad.sdk.commercial.b.b) jsonModel, jsonObject);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
		return b((com.kwad.sdk.commercial.b.b) jsonModel, jsonObject);
	}

	private static void a(com.kwad.sdk.commercial.b.b model, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		model.status = jsonObject.optInt(StringCipher.decrypt("", ""));
		// optString yields the text "null" for a JSON null; treat it as empty
		model.url = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(model.url)) {
			model.url = "";
		}
		model.apj = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(model.apj)) {
			model.apj = "";
		}
		model.apq = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(model.apq)) {
			model.apq = "";
		}
		model.apr = jsonObject.optString(StringCipher.decrypt("", ""));
		if (JSONObject.NULL.toString().equals(model.apr)) {
			model.apr = "";
		}
		model.aps = jsonObject.optInt(StringCipher.decrypt("", ""));
		model.apt = jsonObject.optInt(StringCipher.decrypt("", ""));
	}

	private static JSONObject b(com.kwad.sdk.commercial.b.b model, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (model.status != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.status);
		}
		String url = model.url;
		if (url != null && !url.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.url);
		}
		String firstText = model.apj;
		if (firstText != null && !firstText.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.apj);
		}
		String secondText = model.apq;
		if (secondText != null && !secondText.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.apq);
		}
		String thirdText = model.apr;
		if (thirdText != null && !thirdText.equals("")) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.apr);
		}
		if (model.aps != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.aps);
		}
		if (model.apt != 0) {
			com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), model.apt);
		}
		return jsonObject;
	}
}
