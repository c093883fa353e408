package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext>{

    override val key: CoroutineContext.Key<*>
        get() = this

}
