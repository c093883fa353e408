/*
 * A BaseTask subclass that adds no members and keeps its behaviour unchanged.
 */
package unnamed

class DefaultImpl : BaseTask()
