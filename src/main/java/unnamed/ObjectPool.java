/*
 * Hands out reusable instances through acquire and takes them back through release.
 */
package unnamed;

public interface ObjectPool {
    Object acquire();

    void release(Object instance);
}
