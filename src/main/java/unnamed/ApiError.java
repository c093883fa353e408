/*
 * Holds an integer error code and a message for a failed API call; it is built directly or
 * converted from a Volley error.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

/**
 * Desc: Api 错误
 */
public class ApiError {
    public int errorCode;
    public String message;

    public ApiError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorCode2() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Only a YGServerError keeps its code and message. Any other VolleyError, and null (instanceof
     * is false for null), becomes code -1 with an empty-string message.
     */
    public static ApiError fromVolleyError(VolleyError volleyError) {
        if (volleyError instanceof YGServerError) {
            return new ApiError(((YGServerError) volleyError).getErrorCode(), volleyError.getMessage());
        }
        return new ApiError(-1, "");
    }
}
