/*
 * Lets implementers expose a TypeSystem value through the descriptor property.
 */
package unnamed

interface HasDescriptor {
    val descriptor: TypeSystem
}
