/*
 * Wrappers for int, long and double primitive iterators. Each passes the source's elements through
 * unchanged while keeping a position that grows by a fixed step for every element returned.
 * hasNext defers to the source. The position starts at a given value, 0 with step 1 by default, so
 * after n elements it equals start + n * step. In all three the position and step are ints,
 * whatever the element type.
 */
package unnamed;




import com.annimon.stream.iterator.PrimitiveIterator;

/**
 * 包装基本类型迭代器, 逐个返回源迭代器的元素, 并按步长累计位置.
 */
public final class StepIterators {
    public static class IntStepIterator extends PrimitiveIterator.OfInt {
        public final PrimitiveIterator.OfInt source;
        public final int step;
        /**
         * For example, starting at 10 with step 5, the position is 25 after three elements. It is
         * an int, so it wraps on overflow.
         */
        public int position;

        public IntStepIterator(PrimitiveIterator.OfInt source) {
            // A start of 0 and step of 1 make the position equal the number of elements consumed.
            this(0, 1, source);
        }

        public IntStepIterator(int postion, int step, PrimitiveIterator.OfInt source) {
            this.source = source;
            this.step = step;
            this.position = postion;
        }

        public int getPosition() {
            return position;
        }


        @Override
        public int nextInt() {
            // The local named position holds the element, not the counter. The counter moves only
            // after source.next() returns, so it stays put if that call throws.
            int position = source.next();
            this.position += step;
            return position;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }

    public static class LongStepIterator extends PrimitiveIterator.OfLong {
        public final PrimitiveIterator.OfLong source;
        public final int step;
        /**
         * An int, like the step: it counts steps, not the long values returned.
         */
        public int position;

        public LongStepIterator(PrimitiveIterator.OfLong source) {
            this(0, 1, source);
        }

        public LongStepIterator(int postion, int step, PrimitiveIterator.OfLong source) {
            this.source = source;
            this.step = step;
            this.position = postion;
        }

        public int getPosition() {
            return position;
        }


        @Override
        public long nextLong() {
            // The element is read before the counter moves, so a failing source.next() leaves the
            // position unchanged.
            long position = source.next();
            this.position += step;
            return position;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }

    public static class DoubleStepIterator extends PrimitiveIterator.OfDouble {
        public final PrimitiveIterator.OfDouble source;
        public final int step;
        /**
         * An int, like the step: it counts steps, not the double values returned.
         */
        public int position;

        public DoubleStepIterator(PrimitiveIterator.OfDouble source) {
            this(0, 1, source);
        }

        public DoubleStepIterator(int postion, int step, PrimitiveIterator.OfDouble source) {
            this.source = source;
            this.step = step;
            this.position = postion;
        }

        public int getPosition() {
            return position;
        }


        @Override
        public double nextDouble() {
            // The element is read before the counter moves, so a failing source.next() leaves the
            // position unchanged.
            double position = source.next();
            this.position += step;
            return position;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }
    }
}
