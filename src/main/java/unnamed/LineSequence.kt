/*
 * Exposes a BufferedReader's lines as a lazy sequence. hasNext reads one line ahead and keeps it
 * until next takes it. A null read ends that iterator, and every iterator shares the reader, so
 * lines one consumes are gone for the others.
 */
package unnamed

import java.io.BufferedReader
import java.util.NoSuchElementException

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}
