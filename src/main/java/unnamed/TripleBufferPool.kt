/*
 * An open BufferPool subclass that passes 3 to BufferPool's constructor.
 */
package unnamed

open class TripleBufferPool : BufferPool(3)
