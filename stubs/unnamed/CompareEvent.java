package unnamed;

/**
 * What a waterfall layer (AdLayer) tells the bidding group observing it (CompareAdGroup.update):
 * the event type, the layer's lowest ecpm and the layer itself.
 */
public class CompareEvent {
    public final String type;
    public double ecpm;
    public AdLayer layer;

    public CompareEvent(String type) {
        this.type = type;
    }
}
