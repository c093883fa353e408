package com.yao.guang.base.net;

import com.android.volley.VolleyError;

/**
 * Stand-in for the ad SDK's server error (com.yao.guang, not served): a Volley error that carries
 * the code and message the server answered with.
 */
public class YGServerError extends VolleyError {

    public int errorCode;
    public String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
