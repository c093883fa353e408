package unnamed;

/** Result of an Alipay payment started through AlipaySdkService. */
public interface AlipayListener {

    void onPaySuccess();

    void onPayFailed(int errorCode, String message);
}
