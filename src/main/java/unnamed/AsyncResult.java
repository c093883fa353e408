package unnamed;

/**
 * Extends ValueProducer with a check for whether the work was cancelled.
 */
public interface AsyncResult<T> extends ValueProducer<T> {
    boolean isCancelled();

}
