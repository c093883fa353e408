package unnamed;

/**
 * Names the ad position an AdWorker loads for: the app passes the position id, which is also the
 * placement its ad events are reported under.
 */
public class AdEventListener {
    private final String positionId;

    public AdEventListener(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPlacement() {
        return positionId;
    }
}
