package unnamed;

/**
 * Stand-in for the ad SDK's privacy-mode check callback (com.yao.guang, not served): whether the
 * device's own privacy flow takes over (true) or the SDK shows its dialog (false).
 */
public interface ModeCallback {

    void onCancel();

    void onResult(boolean isMIUI);
}
