package unnamed;

/**
 * An ad load or show failure: its code and message.
 */
public class AdErrorInfo {
    private int code;
    private String message;

    public AdErrorInfo() {
    }

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdErrorInfo{code=" + code + ", message='" + message + "'}";
    }

    public int getResultCode() {
        return getCode();
    }

    public String getResultInfo() {
        return getMessage();
    }
}
