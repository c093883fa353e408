package unnamed;

/**
 * Stand-in for the ad SDK's string guard before protobuf builders (which refuse null): plain,
 * fills no ad. A null string becomes "".
 */
public final class SafeStrings {

    private SafeStrings() {
    }

    public static String safe(String value) {
        return value == null ? "" : value;
    }
}
