package unnamed

abstract class SlotArray<T: Any>(val capacity: Int) {
    @Suppress("UNCHECKED_CAST")
    val items: Array<T?> = arrayOfNulls<Any>(capacity) as Array<T?>
    var count: Int = 0

    fun add(spreadArgument: T) {
        items[count++] = spreadArgument
    }

    fun mergeInto(values: T, result: T): T {
        var lastIndex = 0
        var resultIndex = 0
        for (index in 0 until capacity) {
            val data = items[index]
            if (data != null) {
                if (lastIndex < index) {
                    val chunkSize = index - lastIndex
                    System.arraycopy(values, lastIndex, result, resultIndex, chunkSize)
                    resultIndex += chunkSize
                }

                val dataSize = sizeOf(data)
                System.arraycopy(data, 0, result, resultIndex, dataSize)
                resultIndex += dataSize
                lastIndex = index + 1
            }
        }

        if (lastIndex < capacity) {
            val chunkSize = capacity - lastIndex
            System.arraycopy(values, lastIndex, result, resultIndex, chunkSize)
        }
        return result
    }

    fun totalSize(): Int {
        var out = 0
        for (index in 0 until capacity) {
            val data = items[index]
            out += if (data != null) {
                sizeOf(data)
            } else {
                1
            }
        }
        return out
    }

    abstract fun sizeOf(item: T): Int

    companion object {
        @JvmStatic
        fun prepare() {
            // nothing
        }
    }
}
