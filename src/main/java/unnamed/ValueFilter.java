package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function that takes values and returns values.
 */
public interface ValueFilter<P, R> extends Function1<P, R> {

    /**
     * Returns whether a value should be accepted.
     *
     * @param param A parameter object.
     */
    boolean accept(P param);

}
