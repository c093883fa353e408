package unnamed

@SinceKotlin("1.1")
public fun <T> minOf(a: T,
b: T,
comparator: Comparator<in T>): T {
    return if (comparator.compare(a, b) <= 0) a else b
}

@SinceKotlin("1.4")
public fun <T> minOfArray(a: T,
vararg other: T,
comparator: Comparator<in T>): T {
    var min = a
    for (e in other) if (comparator.compare(min, e) > 0) min = e
    return min
}

@SinceKotlin("1.1")
public fun <T> minOfThree(a: T,
b: T,
c: T,
comparator: Comparator<in T>): T {
    return minOf(a, minOf(b, c, comparator), comparator)
}

@SinceKotlin("1.4")
public fun <T> maxOfArray(a: T,
vararg other: T,
comparator: Comparator<in T>): T {
    var max = a
    for (e in other) if (comparator.compare(max, e) < 0) max = e
    return max
}

@SinceKotlin("1.1")
public fun <T> maxOf(a: T,
b: T,
comparator: Comparator<in T>): T {
    return if (comparator.compare(a, b) >= 0) a else b
}

@SinceKotlin("1.1")
public fun <T> maxOfThree(a: T,
b: T,
c: T,
comparator: Comparator<in T>): T {
    return maxOf(a, maxOf(b, c, comparator), comparator)
}
