/*
 * Starts the suspend block with a loop as its completion, then waits on that loop's result.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.startCoroutine

@SinceKotlin("1.3")
@Throws(InterruptedException::class)
fun runBlocking(block: suspend () -> Unit) {
    val loop = BlockingCoroutineLoop()
    block.startCoroutine(loop)
    loop.awaitResult()
}
