/*
 * Builds coroutine dispatchers on scheduled thread pools whose threads are daemons, so they do not
 * keep the JVM alive. Each pool's thread factory shares one counter and names its threads name-1,
 * name-2 and so on. A one-thread pool uses the bare name.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

public fun createDaemonThread(nThreads:Int, name:String, integer:AtomicInteger, runnable:Runnable):Thread {
    val threadName:String = if (nThreads == 1) name else name + "-" + integer.incrementAndGet()

    return Thread(runnable, threadName).apply { isDaemon = true }
}

@DelicateCoroutinesApi
public fun newDaemonDispatcher(nThreads:Int, name:String):ExecutorCoroutineDispatcher {
    require(nThreads>=1) { "Expected at least one thread, but " + nThreads + " specified" }

    val threadNo = AtomicInteger()
    val executor = Executors.newScheduledThreadPool(nThreads) {runnable -> createDaemonThread(nThreads, name, threadNo, runnable)  }
    return executor.asCoroutineDispatcher()
}

@DelicateCoroutinesApi
public fun newSingleThreadDispatcher(name:String):ExecutorCoroutineDispatcher = newDaemonDispatcher(1, name)
