/*
 * Walks a BooleanArray from front to back and turns a read past the end into
 * NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * 支持索引式访问迭代器
 * [BooleanIterator].
 */
internal class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    /**
     * 返回当前索引的 `BooleanArray` 的下一个元素。
     */
    override fun nextBoolean(): Boolean = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // The postfix increment already ran, so this restores index to array.size after a failed
        // read.
        index -= 1
        throw NoSuchElementException(e.message)
    }
}
