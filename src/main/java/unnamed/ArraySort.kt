/*
 * Sorts a range of an unsigned array in place with quicksort, with one set of functions for each
 * of UInt, ULong, UByte and UShort that differ only in element type. Each public sortX takes an
 * exclusive toIndex and calls its sortXRange with toIndex - 1, an inclusive bound. sortXRange
 * calls partitionX and then recurses on the two sides of the returned split index. Every
 * comparison is unsigned, so a ULong above Long.MAX_VALUE sorts after smaller values.
 */
package unnamed

import kotlin.ExperimentalUnsignedTypes

// Quick sort algorithm for unsigned arrays

@ExperimentalUnsignedTypes
internal fun partitionLong(array: ULongArray, index1: Int, index2: Int): Int {
    var i = index1
    var j = index2
    // The middle element is the pivot. Both scans stop at elements equal to it, so runs of equal
    // values still get swapped and split, and the scans cannot run past the range.
    val pivot = array[(index1 + index2) / 2]
    while (i <= j) {
        while (array[i].compareTo(pivot) < 0) i++
        while (array[j].compareTo(pivot) > 0) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
            i++
            j--
        }
    }
    // Everything before i is <= pivot and everything from i on is >= pivot. Example: [3,1,2] over
    // 0..2 has pivot 1; 3 and 1 are swapped to give [1,3,2], and the function returns 1.
    return i
}

@ExperimentalUnsignedTypes
internal fun partitionShort(array: UShortArray, index1: Int, index2: Int): Int {
    var i = index1
    var j = index2
    val pivot = array[(index1 + index2) / 2]
    while (i <= j) {
        // toInt() of a UShort gives 0..65535, so the ints compare as unsigned values.
        while (array[i].toInt().and(0xffff) < pivot.toInt().and(0xffff)) i++
        while (array[j].toInt().and(0xffff) > pivot.toInt().and(0xffff)) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
            i++
            j--
        }
    }
    return i
}

@ExperimentalUnsignedTypes
internal fun sortLongRange(array: ULongArray, fromIndex: Int, toIndex: Int) {
    val i = partitionLong(array, fromIndex, toIndex)
    // The left side is sorted only when it holds at least two elements. Continuing [1,3,2], i=1
    // skips the left side and sorts 1..2, which swaps 3 and 2 to give [1,2,3].
    if (fromIndex < i - 1) sortLongRange(array, fromIndex, i - 1)
    if (i < toIndex) sortLongRange(array, i, toIndex)
}

@ExperimentalUnsignedTypes
internal fun sortShortRange(array: UShortArray, fromIndex: Int, toIndex: Int) {
    val i = partitionShort(array, fromIndex, toIndex)
    if (fromIndex < i - 1) sortShortRange(array, fromIndex, i - 1)
    if (i < toIndex) sortShortRange(array, i, toIndex)
}

@ExperimentalUnsignedTypes
internal fun partitionInt(array: UIntArray, index1: Int, index2: Int): Int {
    var i = index1
    var j = index2
    val pivot = array[(index1 + index2) / 2]
    while (i <= j) {
        while (array[i].compareTo(pivot) < 0) i++
        while (array[j].compareTo(pivot) > 0) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
            i++
            j--
        }
    }
    return i
}

@ExperimentalUnsignedTypes
internal fun partitionByte(array: UByteArray, index1: Int, index2: Int): Int {
    var i = index1
    var j = index2
    val pivot = array[(index1 + index2) / 2]
    while (i <= j) {
        while (array[i].toInt().and(0xff) < pivot.toInt().and(0xff)) i++
        while (array[j].toInt().and(0xff) > pivot.toInt().and(0xff)) j--
        if (i <= j) {
            val tmp = array[i]
            array[i] = array[j]
            array[j] = tmp
            i++
            j--
        }
    }
    return i
}

@ExperimentalUnsignedTypes
internal fun sortIntRange(array: UIntArray, fromIndex: Int, toIndex: Int) {
    val i = partitionInt(array, fromIndex, toIndex)
    if (fromIndex < i - 1) sortIntRange(array, fromIndex, i - 1)
    if (i < toIndex) sortIntRange(array, i, toIndex)
}

@ExperimentalUnsignedTypes
internal fun sortByteRange(array: UByteArray, fromIndex: Int, toIndex: Int) {
    val i = partitionByte(array, fromIndex, toIndex)
    if (fromIndex < i - 1) sortByteRange(array, fromIndex, i - 1)
    if (i < toIndex) sortByteRange(array, i, toIndex)
}

@ExperimentalUnsignedTypes
fun sortInt(array: UIntArray, fromIndex: Int, toIndex: Int) {
    // Converts the exclusive end to the inclusive bound that the range functions expect.
    sortIntRange(array, fromIndex, toIndex - 1)
}

@ExperimentalUnsignedTypes
fun sortLong(array: ULongArray, fromIndex: Int, toIndex: Int) {
    sortLongRange(array, fromIndex, toIndex - 1)
}

@ExperimentalUnsignedTypes
fun sortByte(array: UByteArray, fromIndex: Int, toIndex: Int) {
    sortByteRange(array, fromIndex, toIndex - 1)
}

@ExperimentalUnsignedTypes
fun sortShort(array: UShortArray, fromIndex: Int, toIndex: Int) {
    sortShortRange(array, fromIndex, toIndex - 1)
}
