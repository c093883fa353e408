/*
 * An Integer-valued Setting that also defines two mode constants, 1 and 2.
 */
package unnamed;

public class IntegerSetting extends Setting<Integer> {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;


    public IntegerSetting(int value) {
        super(value);
    }
}
