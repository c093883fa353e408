package unnamed;

/***
 * 标识位常量
 */
public interface FlagConstants {
    /**
     * 当没有标识的时候
     * 0
     */
    int FLAG_NONE=0;

    /**
     * 标识位0010或者2
     */
    @Deprecated
    int FLAG_BIT_2 = 1 << 1;
    /**
     * 标识位0100或者4
     */
    int FLAG_BIT_4 = 1 << 2;


    /**
     * 标识位1000或者8
     */
    int FLAG_BIT_8 = 1 << 3;
}
