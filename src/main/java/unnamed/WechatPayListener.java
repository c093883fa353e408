/*
 * Payment outcome callbacks: one success call, or a failure with an error code and message.
 */
package unnamed;

/** Result of a WeChat payment started through WechatPayService. */
public interface WechatPayListener {

    void onPaySuccess();

    void onPayFailed(int errorCode, String message);
}
