/*
 * Implements SdkService by passing every call to the SmsLoginManager singleton. getVersion returns
 * the login phone, getTimestamp the SMS countdown and isReady hasLoginPhone. requestAd sends an
 * SMS to the number, and requestAdWithParam logs in with the number and code.
 */
package unnamed;

public class SdkServiceAdapter extends BaseSdkModule implements SdkService {

    @Override
    public String getVersion() {
        return SmsLoginManager.getInstance().getLoginPhone();
    }

    @Override
    public long getTimestamp() {
        return SmsLoginManager.getInstance().getSmsCountdown();
    }

    @Override
    public boolean isReady() {
        return SmsLoginManager.getInstance().hasLoginPhone();
    }

    @Override
    public void requestAd(String phoneNumber, Callback listener) {
        SmsLoginManager.getInstance().sendSms(phoneNumber, listener);
    }

    @Override
    public void requestAdWithParam(String phoneNumber, String code, Callback listener) {
        SmsLoginManager.getInstance().login(phoneNumber, code, listener);
    }

}
