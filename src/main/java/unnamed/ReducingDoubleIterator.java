/*
 * Lazily folds doubles from a source with a binary combiner, producing one result per source
 * value. The first value is taken as is until the inherited initialized flag is set; after that,
 * each value is combined with the previous result.
 */
package unnamed;

/**
 * 双精度类型迭代收敛器
 *
 */
public class ReducingDoubleIterator extends PrimitiveExtIterators.OfDouble {

    public final PrimitiveIterators.OfDouble source;
    public final DoubleBinaryOperator combiner;

    public ReducingDoubleIterator(PrimitiveIterators.OfDouble source, DoubleBinaryOperator combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        // Mirrors the source, so an exhausted source ends iteration without changing nextValue.
        hasNextValue = source.hasNext();
        if (hasNextValue) {
            double next = source.nextDouble();
            if (initialized) {
                // With addition as the combiner, a previous result of 3 and a next value of 4 give
                // 7.
                nextValue = combiner.applyAsDouble(nextValue, next);
            } else {
                nextValue = next;
            }
        }
    }
}
