/*
 * A subclass of StubBase that adds no members of its own.
 */
package unnamed

internal class EmptyStubHelper : StubBase()
