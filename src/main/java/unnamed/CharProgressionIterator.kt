/*
 * Iterates character codes from first toward last by step. hasNextValue starts false when the
 * range is empty for the step's sign, and then next is set to the final code.
 */
package unnamed

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement: Int
    private var hasNextValue: Boolean
    private var next: Int

    init {
        this.finalElement = last.code
        this.hasNextValue =
            if (this.step > 0) first <= last else first >= last
        this.next = if (this.hasNextValue) first.code else this.finalElement
    }

    override fun hasNext(): Boolean {
        return this.hasNextValue
    }

    override fun nextChar(): Char {
        val value = this.next
        // Iteration ends only when the value equals finalElement: that value is returned once and
        // the flag is cleared, so a later call throws NoSuchElementException.
        if (value == this.finalElement) {
            if (!this.hasNextValue) {
                throw NoSuchElementException()
            }
            this.hasNextValue = false
        } else {
            this.next += this.step
        }
        return value.toChar()
    }
}
