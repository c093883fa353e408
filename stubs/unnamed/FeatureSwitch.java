package unnamed;

/*
 * Stand-in for the ad SDK's feature switches (com.yao.guang, not served): server-set switches for
 * the ad feature's activation paths and for skipping channel/OAID start-up. Plain: every switch is
 * off, so the SDK takes its ordinary paths.
 */
public class FeatureSwitch {
    public static final AdFeature adFeature = new AdFeature();
    public static final Companion Companion = new Companion();

    public static class AdFeature {
        public boolean isEnabled() {
            return false;
        }

        public boolean isFastPath() {
            return false;
        }
    }

    public static class Companion {
        public boolean isChannelInitSkipped() {
            return false;
        }

        public boolean isOaidInitSkipped() {
            return false;
        }
    }
}
