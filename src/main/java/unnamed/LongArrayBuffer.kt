/*
 * Collects long values into a LongArray sized at construction. push writes at size() after expand.
 * toArray passes the backing array and a fresh array of count() length to buildArray.
 */
package unnamed

class LongArrayBuffer(size: Int) : ArrayBuffer<LongArray>(size) {
    private val values: LongArray

    init {
        values = LongArray(size)
    }

    override fun LongArray.lengthOf(): Int {
        return this.size
    }

    fun push(value: Long) {
        val index = size()
        expand(index + 1)
        values[index] = value
    }

    fun toArray(): LongArray {
        return buildArray(values, LongArray(count()))
    }
}
