package unnamed

/**
 * A function that takes two arguments.
 *
 * @param P1 type of the first argument
 * @param P2 type of the second argument
 * @param R return type of the function [invoke]
 */
interface TwoArgFunction<in P1, in P2, out R> : Function<R> {

    /**
     * Invokes the function with the two given arguments.
     */
    operator fun invoke(p1: P1, p2: P2): R
}
