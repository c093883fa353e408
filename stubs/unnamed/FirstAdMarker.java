package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's record of which positions and position types were already requested
 * in this run (the config request tells the server whether it is the first one): plain, fills no
 * ad.
 */
public final class FirstAdMarker {

    private static final Set<Integer> POS_TYPES = new HashSet<>();
    private static final Set<String> POSITIONS = new HashSet<>();

    private FirstAdMarker() {
    }

    public static synchronized boolean isPosTypeMarked(int posType) {
        return POS_TYPES.contains(posType);
    }

    public static synchronized void markPosType(int posType) {
        POS_TYPES.add(posType);
    }

    public static synchronized boolean isPosMarked(String position) {
        return POSITIONS.contains(position);
    }

    public static synchronized void markPos(String position) {
        POSITIONS.add(position);
    }
}
