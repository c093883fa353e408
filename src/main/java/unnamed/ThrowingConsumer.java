/*
 * Consumer whose accept may throw the checked exception type E.
 */
package unnamed;

public interface ThrowingConsumer<T, E extends Throwable> {
    public void accept(T t) throws E;
}
