package unnamed;

/**
 * Extends Function0 with a check for whether the work was cancelled.
 */
public interface AsyncResult<T> extends kotlin.jvm.functions.Function0<T> {
    boolean isCancelled();

}
