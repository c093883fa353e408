/*
 * Declares a single no-argument operation that implementers run through execute.
 */
package unnamed

interface Action {

    fun execute()
}
