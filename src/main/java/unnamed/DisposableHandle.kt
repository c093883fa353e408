/*
 * Functional interface, so a lambda can be passed wherever dispose is expected.
 */
package unnamed

public fun interface DisposableHandle {
    public fun dispose()
}
