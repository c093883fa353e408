package unnamed;

/**
 * Result code constants.
 */
public class ResultCodes {
    public static final int RESULT_OK = 1;
    public static final int RESULT_ERROR = -999;
}
