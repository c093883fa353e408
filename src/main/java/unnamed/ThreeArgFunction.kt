package unnamed

interface ThreeArgFunction<P1, P2, P3, R> : Function<R> {
    /**
     * Takes the three arguments in declaration order; R is also Function's result type.
     */
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
