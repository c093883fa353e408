package unnamed;

public interface DownloadStateListener {
    /**
     * The state codes run pending 0, active 1 and finished 2.
     */
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_FINISHED = 2;
    public static final int STATE_PENDING = 0;

    void onStart();

    void onStateChanged(int state);

    /**
     * The privacy flow's end (SdkConfigProvider): the agreement is settled. Download listeners have
     * nothing to do here.
     */
    default void onComplete() {
    }
}
