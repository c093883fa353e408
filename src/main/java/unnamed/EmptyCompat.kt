/*
 * Subclasses LazyKt without adding or overriding any members.
 */
package unnamed

class EmptyCompat : LazyKt()
