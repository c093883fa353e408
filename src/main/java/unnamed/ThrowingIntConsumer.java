package unnamed;

/** An int consumer which may throw exceptions. */
public interface ThrowingIntConsumer<E extends Throwable> {

    /** Accepts the given int value. */
    void accept(int value) throws E;
}
