package unnamed

/**
 * 表示一个键控序列，将一个可迭代序列（%source）与一个键选择函数（%keySelector）相关联。
 * 通过增强原始序列来实现这一功能，使得迭代过程可以基于键进行。
 *
 * @param T 数据源中的元素类型。
 * @param K 从键选择函数返回的键类型。
 * @param source 提供数据的可迭代序列。
 * @param keySelector 用于确定元素键的函数，可以使它们可区分。
 */
class KeyedSequence<T, K>(source: Sequence<T>, keySelector: (T) -> K) : Sequence<T> {
    val source: Sequence<T> = source
    val keySelector: (T) -> K = keySelector
    override fun iterator(): Iterator<T> {
        return DistinctIterator(source.iterator(), keySelector)
    }
}
