/*
 * Generic factory that builds an R from a single boolean flag.
 */
package unnamed;

public interface ResultSupplier<R> {
    R create(boolean flag);
}
