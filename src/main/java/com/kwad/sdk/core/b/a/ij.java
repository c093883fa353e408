package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ij implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((AdMatrixInfo.RotateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((AdMatrixInfo.RotateInfo) jsonModel, jsonObject);
    }

    private static void a(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rotateInfo.title = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        AdMatrixInfo.DownloadTexts downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts = downloadTexts;
        downloadTexts.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfoX = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x = rotateDegreeInfoX;
        rotateDegreeInfoX.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfoY = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y = rotateDegreeInfoY;
        rotateDegreeInfoY.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        AdMatrixInfo.RotateDegreeInfo rotateDegreeInfoZ = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z = rotateDegreeInfoZ;
        rotateDegreeInfoZ.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject b(AdMatrixInfo.RotateInfo rotateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = rotateInfo.title;
        if (title != null && !title.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rotateInfo.title);
        }
        String subTitle = rotateInfo.subTitle;
        if (subTitle != null && !subTitle.equals("")) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rotateInfo.subTitle);
        }
        com.kwad.sdk.utils.t.a(jsonObject, StringCipher.decrypt("", ""), rotateInfo.downloadTexts);
        com.kwad.sdk.utils.t.a(jsonObject, StringCipher.decrypt("", ""), rotateInfo.x);
        com.kwad.sdk.utils.t.a(jsonObject, StringCipher.decrypt("", ""), rotateInfo.y);
        com.kwad.sdk.utils.t.a(jsonObject, StringCipher.decrypt("", ""), rotateInfo.z);
        return jsonObject;
    }
}
