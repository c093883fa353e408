package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class ii implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((AdMatrixInfo.RotateDegreeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((AdMatrixInfo.RotateDegreeInfo) jsonModel, jsonObject);
    }

    private static void a(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        rotateDegreeInfo.rotateDegree = jsonObject.optInt(StringCipher.decrypt("", ""));
        rotateDegreeInfo.direction = jsonObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject b(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int rotateDegree = rotateDegreeInfo.rotateDegree;
        if (rotateDegree != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), rotateDegree);
        }
        int direction = rotateDegreeInfo.direction;
        if (direction != 0) {
            com.kwad.sdk.utils.t.putValue(jsonObject, StringCipher.decrypt("", ""), direction);
        }
        return jsonObject;
    }
}
