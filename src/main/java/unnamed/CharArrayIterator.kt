/*
 * Yields the array's chars in order, and a call past the end throws NoSuchElementException without
 * moving the position.
 */
package unnamed

import java.util.NoSuchElementException

internal class CharArrayIterator(private val array: CharArray) : CharIterator() {
    /**
     * An index tracking the current position of the iterator.
     */
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextChar(): Char {
        val stringIndex: Int = try {
            array[index++].toInt()
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so a failed call leaves index at array.size.
            index--
            throw NoSuchElementException(e.message)
        }

        return stringIndex.toChar()
    }
}
