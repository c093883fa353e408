package unnamed;

/**
 * An ad load or show failure: its code and message.
 */
public class AdError2 {
    private int code;
    private String message;

    public AdError2() {
    }

    public AdError2(int code, String message) {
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
        return "AdError2{code=" + code + ", message='" + message + "'}";
    }

    public int getResultCode() {
        return getCode();
    }

    public String getResultInfo() {
        return getMessage();
    }
}
