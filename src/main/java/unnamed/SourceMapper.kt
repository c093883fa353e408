package unnamed

fun <T, R> DeferredSource<T>.mapSource(block: (T) -> R): DeferredTransform<T, R> =
    DeferredTransform(this, block)
