/*
 * Lazily filters a primitive double iterator so that only values passing the predicate are
 * yielded. hasNext pulls from the source until it finds a match or the source runs out, then
 * caches that outcome behind nextPeeked, so repeated hasNext calls do not skip values. nextDouble
 * hands out the cached value and clears the flag so the next call looks ahead again.
 */
package unnamed;




import com.annimon.stream.iterator.PrimitiveIterator;

import com.annimon.stream.function.DoublePredicate;

import java.util.NoSuchElementException;

public class FilteringDoubleIterator extends PrimitiveIterator.OfDouble {
    public boolean hasNextValue;
    /**
     * True while a looked-ahead result in hasNextValue and nextValue is waiting to be consumed.
     */
    public boolean nextPeeked;
    public double nextValue;
    public final DoublePredicate predicate;
    public final PrimitiveIterator.OfDouble source;

    public FilteringDoubleIterator(PrimitiveIterator.OfDouble doubleIterator, DoublePredicate predicate) {
        this.source = doubleIterator;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        if (!this.nextPeeked) {
            advance();
            this.nextPeeked = true;
        }
        return this.hasNextValue;
    }

    @Override
    public double nextDouble() {
        if (!this.nextPeeked) {
            // Lets nextDouble work without a prior hasNext call by doing the look-ahead here.
            this.hasNextValue = hasNext();
        }
        if (this.hasNextValue) {
            this.nextPeeked = false;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    // Moves the source forward to the next value accepted by the predicate.
    public final void advance() {
        while (this.source.hasNext()) {
            double nextDouble = this.source.nextDouble();
            this.nextValue = nextDouble;
            if (this.predicate.test(nextDouble)) {
                this.hasNextValue = true;
                return;
            }
        }
        // Source exhausted with no match; nextValue may still hold the last rejected value, but it
        // is not returned.
        this.hasNextValue = false;
    }
}
