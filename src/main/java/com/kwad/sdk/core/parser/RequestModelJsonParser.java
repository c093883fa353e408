package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

// Maps RequestModel to and from JSON; empty strings and zero numbers are not written.
public final class RequestModelJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((RequestModel) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((RequestModel) jsonModel, json);
    }

    private static void fromJson(RequestModel requestModel, JSONObject json) {
        if (json != null) {
            requestModel.firstText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.firstText)) {
                requestModel.firstText = "";
            }
            requestModel.secondText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.secondText)) {
                requestModel.secondText = "";
            }
            requestModel.thirdText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.thirdText)) {
                requestModel.thirdText = "";
            }
            requestModel.fourthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.fourthText)) {
                requestModel.fourthText = "";
            }
            requestModel.fifthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.fifthText)) {
                requestModel.fifthText = "";
            }
            requestModel.sixthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.sixthText)) {
                requestModel.sixthText = "";
            }
            requestModel.seventhText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.seventhText)) {
                requestModel.seventhText = "";
            }
            requestModel.eighthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.eighthText)) {
                requestModel.eighthText = "";
            }
            requestModel.firstNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.secondNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.ninthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.ninthText)) {
                requestModel.ninthText = "";
            }
            requestModel.tenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.tenthText)) {
                requestModel.tenthText = "";
            }
            requestModel.thirdNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.fourthNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.fifthNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.sixthNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.eleventhText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.eleventhText)) {
                requestModel.eleventhText = "";
            }
            requestModel.twelfthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.twelfthText)) {
                requestModel.twelfthText = "";
            }
            requestModel.thirteenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.thirteenthText)) {
                requestModel.thirteenthText = "";
            }
            requestModel.seventhNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.fourteenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.fourteenthText)) {
                requestModel.fourteenthText = "";
            }
            requestModel.fifteenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.fifteenthText)) {
                requestModel.fifteenthText = "";
            }
            requestModel.sixteenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.sixteenthText)) {
                requestModel.sixteenthText = "";
            }
            requestModel.seventeenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.seventeenthText)) {
                requestModel.seventeenthText = "";
            }
            requestModel.entryArray = json.optJSONArray(StringCipher.decrypt("", ""));
            requestModel.eighteenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.eighteenthText)) {
                requestModel.eighteenthText = "";
            }
            requestModel.eighthNumber = json.optInt(StringCipher.decrypt("", ""));
            requestModel.nineteenthText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.nineteenthText)) {
                requestModel.nineteenthText = "";
            }
            requestModel.twentiethText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.twentiethText)) {
                requestModel.twentiethText = "";
            }
            requestModel.twentyFirstText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.twentyFirstText)) {
                requestModel.twentyFirstText = "";
            }
            requestModel.longNumber = json.optLong(StringCipher.decrypt("", ""));
            requestModel.twentySecondText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.twentySecondText)) {
                requestModel.twentySecondText = "";
            }
            requestModel.twentyThirdText = json.optString(StringCipher.decrypt("", ""));
            if (JSONObject.NULL.toString().equals(requestModel.twentyThirdText)) {
                requestModel.twentyThirdText = "";
            }
        }
    }

    private static JSONObject toJson(RequestModel requestModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(requestModel.firstText == null || requestModel.firstText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.firstText);
        }
        if (!(requestModel.secondText == null || requestModel.secondText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.secondText);
        }
        if (!(requestModel.thirdText == null || requestModel.thirdText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.thirdText);
        }
        if (!(requestModel.fourthText == null || requestModel.fourthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.fourthText);
        }
        if (!(requestModel.fifthText == null || requestModel.fifthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.fifthText);
        }
        if (!(requestModel.sixthText == null || requestModel.sixthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.sixthText);
        }
        if (!(requestModel.seventhText == null || requestModel.seventhText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.seventhText);
        }
        if (!(requestModel.eighthText == null || requestModel.eighthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.eighthText);
        }
        if (requestModel.firstNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.firstNumber);
        }
        if (requestModel.secondNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.secondNumber);
        }
        if (!(requestModel.ninthText == null || requestModel.ninthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.ninthText);
        }
        if (!(requestModel.tenthText == null || requestModel.tenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.tenthText);
        }
        if (requestModel.thirdNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.thirdNumber);
        }
        if (requestModel.fourthNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.fourthNumber);
        }
        if (requestModel.fifthNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.fifthNumber);
        }
        if (requestModel.sixthNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.sixthNumber);
        }
        if (!(requestModel.eleventhText == null || requestModel.eleventhText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.eleventhText);
        }
        if (!(requestModel.twelfthText == null || requestModel.twelfthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.twelfthText);
        }
        if (!(requestModel.thirteenthText == null || requestModel.thirteenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.thirteenthText);
        }
        if (requestModel.seventhNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.seventhNumber);
        }
        if (!(requestModel.fourteenthText == null || requestModel.fourteenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.fourteenthText);
        }
        if (!(requestModel.fifteenthText == null || requestModel.fifteenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.fifteenthText);
        }
        if (!(requestModel.sixteenthText == null || requestModel.sixteenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.sixteenthText);
        }
        if (!(requestModel.seventeenthText == null || requestModel.seventeenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.seventeenthText);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.entryArray);
        if (!(requestModel.eighteenthText == null || requestModel.eighteenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.eighteenthText);
        }
        if (requestModel.eighthNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.eighthNumber);
        }
        if (!(requestModel.nineteenthText == null || requestModel.nineteenthText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.nineteenthText);
        }
        if (!(requestModel.twentiethText == null || requestModel.twentiethText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.twentiethText);
        }
        if (!(requestModel.twentyFirstText == null || requestModel.twentyFirstText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.twentyFirstText);
        }
        if (requestModel.longNumber != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.longNumber);
        }
        if (!(requestModel.twentySecondText == null || requestModel.twentySecondText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.twentySecondText);
        }
        if (!(requestModel.twentyThirdText == null || requestModel.twentyThirdText.equals(""))) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), requestModel.twentyThirdText);
        }
        return json;
    }
}
