package unnamed;

/**
 * Iterates the source until an element matches the predicate; that element is still returned.
 */
public class PredicateIterator extends LookAheadIterator.OfInt {

    public final PrimitiveIterators.IntIterator source;
    public final IntCondition predicate;

    /**
     * @param src エレメント
     * @param pre 条件
     */
    public PredicateIterator(
            PrimitiveIterators.IntIterator src,
            IntCondition pre
    ) {
        source = src;
        predicate = pre;
    }

    @Override
    public void computeNext() {
        // This tests the element returned last. Once that element has matched, hasNext becomes
        // false, so the matching element is the final one returned.
        hasNext = source.hasNext() && (!isInit || !predicate.test(next));

        if (hasNext) {
            next = source.next();
        }
    }
}
