/*
 * Lazy, single-pass pipeline over primitive ints. Each intermediate method wraps the current
 * source iterator in a new iterator and returns a new IntStream around it. Elements are pulled
 * only when a terminal method such as forEach, reduce, count or toArray loops over hasNext and
 * nextInt. Derived streams share the underlying source, so once any of them is consumed the others
 * see fewer or no elements. They also share one CloseHandler object. Sorting and distinct pass
 * through a boxed Closeable2 and come back via UNBOXER.
 */
package unnamed;

import java.io.Closeable;
import java.util.Comparator;
import java.util.NoSuchElementException;

public final class IntStream implements Closeable {
    /**
     * Turns a boxed Integer back into its int value when sorted(Comparator) and distinct convert
     * their boxed stream back to an IntStream.
     */
    public static final Indexer<Integer> UNBOXER = new Indexer<Integer>() {
        @Override
        public int indexOf(Integer element) {
            return element;
        }
    };

    public final CloseHandler closeHandler;
    public final PrimitiveIterators.IntIterator source;

    /**
     * Shared stream with no elements and no close handler, returned by empty() and by of, range,
     * rangeClosed and limit for their empty cases.
     */
    public static final IntStream EMPTY = new IntStream(new PrimitiveIterators.IntIterator() {
        @Override
        public int nextInt() {
            return 0;
        }

        @Override
        public boolean hasNext() {
            return false;
        }
    });

    public IntStream(PrimitiveIterators.IntIterator source) {
        this(null, source);
    }

    public IntStream(CloseHandler closeHandler, PrimitiveIterators.IntIterator source) {
        this.closeHandler = closeHandler;
        this.source = source;
    }

    /**
     * The filter is applied through takeWhile on the generated stream, not through filter.
     */
    public static IntStream generateFiltered(int seed, IntPredicate filter, IntTransform mapper) {
        Preconditions.requireNonNull(filter);
        return generate(seed, mapper).takeWhile(filter);
    }


    /**
     * The result gets a close action built from both inputs by CloseUtils.combineClose, so a and b
     * must both be non-null streams.
     */
    public static IntStream concat(final IntStream a, final IntStream b) {
        Preconditions.requireNonNull(a);
        Preconditions.requireNonNull(b);
        return new IntStream(new ConcatIterator(a.source, b.source)).onClose(CloseUtils.combineClose(a, b));
    }


    public static IntStream fromIterator(PrimitiveIterators.IntIterator iterator) {
        Preconditions.requireNonNull(iterator);
        return new IntStream(iterator);
    }

    public static IntStream fromIterable(IntIterable iterable) {
        Preconditions.requireNonNull(iterable);
        return new IntStream(new IntIterableIterator(iterable));
    }


    public static IntStream generate(int seed, IntTransform mapper) {
        Preconditions.requireNonNull(mapper);
        return new IntStream(new GenerateIterator(seed, mapper));
    }

    /**
     * Converts to the inclusive form: range(3, 6) becomes rangeClosed(3, 5) and yields 3, 4, 5.
     * range(5, 5), or any start at or past the end, gives the empty stream. Because that check
     * comes first, endExclusive - 1 cannot underflow.
     */
    public static IntStream range(int startInclusive, int endExclusive) {
        if (startInclusive >= endExclusive) return IntStream.empty();
        return IntStream.rangeClosed(startInclusive, endExclusive - 1);
    }

    public void forEach(IntConsumer consumer) {
        while (source.hasNext()) consumer.accept(source.nextInt());
    }

    /**
     * index advances by step after every element, whatever its value; for startIndex 10 and step 5
     * the consumer sees indices 10, 15, 20. Overflow wraps like any int addition.
     */
    public void forEachWithStep(int startIndex, int step, IntIndexedConsumer consumer) {
        int index = startIndex;
        while (source.hasNext()) {
            consumer.accept(index, source.nextInt());
            index += step;
        }
    }

    public void forEachIndexed(IntIndexedConsumer consumer) {
        forEachWithStep(0, 1, consumer);
    }

    /**
     * allMatch and noneMatch return true for an empty stream and anyMatch returns false. Each
     * stops pulling at the first element that decides the answer, leaving the rest unread.
     */
    public boolean allMatch(IntPredicate predicate) {
        while (source.hasNext()) {
            if (!predicate.test(source.nextInt())) return false;
        }
        return true;
    }

    public boolean anyMatch(IntPredicate predicate) {
        while (source.hasNext()) {
            if (predicate.test(source.nextInt())) return true;
        }
        return false;
    }

    public boolean noneMatch(IntPredicate predicate) {
        while (source.hasNext()) {
            if (predicate.test(source.nextInt())) return false;
        }
        return true;
    }

    /**
     * n == 0 returns this stream itself rather than a wrapper.
     */
    public IntStream skip(long n) {
        if (n < 0) throw new IllegalArgumentException("n cannot be negative");
        if (n == 0) return this;
        return new IntStream(closeHandler, new SkipIterator(source, n));
    }

    /**
     * With no handler, a new one is created. Otherwise the existing handler object is mutated, so
     * the added action also runs when any other stream sharing that handler is closed. The
     * returned stream keeps the same source.
     */
    public IntStream onClose(Runnable action) {
        Preconditions.requireNonNull(action);
        CloseHandler newCloseHandler;
        if (this.closeHandler == null) {
            newCloseHandler = new CloseHandler();
            newCloseHandler.action = action;
        } else {
            newCloseHandler = this.closeHandler;
            newCloseHandler.action = CloseUtils.combineRunnables(newCloseHandler.action, action);
        }
        return new IntStream(newCloseHandler, source);
    }

    /**
     * Consumes the first element, which this stream cannot give again.
     */
    public IntOptional findFirst() {
        if (!source.hasNext()) return IntOptional.empty();
        else return IntOptional.of(source.nextInt());
    }

    /**
     * A stepWidth of 1 returns this stream unchanged; zero or negative widths are rejected before
     * any element is read.
     */
    public IntStream step(int stepWidth) {
        if (stepWidth <= 0) throw new IllegalArgumentException("stepWidth cannot be zero or negative");
        if (stepWidth == 1) return this;
        return new IntStream(closeHandler, new SteppedIterator(source, stepWidth));
    }

    public IntStream scan(int initial, IntBinaryOp operator) {
        Preconditions.requireNonNull(operator);
        return new IntStream(closeHandler, new ScanIterator(source, initial, operator));
    }

    public IntStream scanReduce(IntBinaryOp operator) {
        Preconditions.requireNonNull(operator);
        return new IntStream(closeHandler, new ScanReduceIterator(source, operator));
    }

    /**
     * Clearing action after running it makes a second close do nothing, unless onClose adds a new
     * action in between.
     */
    @Override
    public void close() {
        if (closeHandler != null && closeHandler.action != null) {
            closeHandler.action.run();
            closeHandler.action = null;
        }
    }

    public <R> R transform(Function2<IntStream, R> transformer) {
        Preconditions.requireNonNull(transformer);
        return transformer.apply(this);
    }

    /**
     * resultFactory builds one container, and progressListener receives that same container with
     * each element in order. The listener must therefore update it in place; the container is
     * returned as is.
     */
    public <R> R collect(ResultSupplier<R> resultFactory, ProgressListener<R> progressListener) {
        R result = resultFactory.get();
        while (source.hasNext()) {
            progressListener.onProgress(result, source.nextInt());
        }
        return result;
    }

    public int reduceWithIdentity(int identity, IntBinaryOp operator) {
        while (source.hasNext()) identity = operator.apply(identity, source.nextInt());
        return identity;
    }

    /**
     * hasFirst separates an empty stream from one whose result is 0. For 3, 7, 2 with a max
     * operator, result goes 3, then 7, then stays 7. A single element is returned without calling
     * operator. max, min and last are built on this.
     */
    public IntOptional reduce(IntBinaryOp operator) {
        boolean hasFirst = false;
        int result = 0;
        while (source.hasNext()) {
            int element = source.nextInt();
            if (!hasFirst) {
                hasFirst = true;
                result = element;
            } else {
                result = operator.apply(result, element);
            }
        }
        return hasFirst ? IntOptional.of(result) : IntOptional.empty();
    }

    /**
     * maxSize 0 short-circuits to the shared empty stream without touching the source.
     */
    public IntStream limit(long maxSize) {
        if (maxSize < 0) throw new IllegalArgumentException("maxSize cannot be negative");
        if (maxSize == 0) return IntStream.empty();
        return new IntStream(closeHandler, new LimitIterator(source, maxSize));
    }

    public IntStream rangeScan(int range, int step, IntBinaryOp operator) {
        return new IntStream(closeHandler, new RangeScanIterator(new IndexedIterators.IntStepIterator(range, step, source), operator));
    }

    public IntStream filter(IntPredicate predicate) {
        return new IntStream(closeHandler, new FilterIterator(source, predicate));
    }

    public IntStream filterNot(IntPredicate predicate) {
        return filter(IntPredicate.Util.negate(predicate));
    }

    public IntStream takeWhile(IntPredicate predicate) {
        return new IntStream(closeHandler, new TakeWhileIterator(source, predicate));
    }

    public IntStream dropWhile(IntPredicate predicate) {
        return new IntStream(closeHandler, new PredicateIterator(source, predicate));
    }

    public <R> Closeable2<R> mapToObj(IntMapper<? extends R> mapper) {
        return new Closeable2<R>(closeHandler, new ObjectMapIterator(source, mapper));
    }

    public LongStream mapToLong(IntToLongFunction mapper) {
        return new LongStream(closeHandler, new IntToLongIterator(source, mapper));
    }

    public DoubleStream mapToDouble(IntToDoubleFunction mapper) {
        return new DoubleStream(closeHandler, new MappingLongIterator(source, mapper));
    }

    public IntStream map(IntTransform mapper) {
        return new IntStream(closeHandler, new IntMapIterator(source, mapper));
    }

    public IntStream flatMap(IntMapper<? extends IntStream> mapper) {
        return new IntStream(closeHandler, new FlatMapIterator(source, mapper));
    }

    public IntStream peek(IntConsumer consumer) {
        return new IntStream(closeHandler, new PeekIterator(source, consumer));
    }


    public int[] toArray() {
        return IteratorUtils.toIntArray(source);
    }

    /**
     * Exposes the live source, so pulling from it consumes this stream's elements.
     */
    public PrimitiveIterators.IntIterator getIterator() {
        return source;
    }

    /**
     * Drains the stream; afterwards the source is exhausted.
     */
    public long count() {
        long result = 0;
        while (source.hasNext()) {
            source.nextInt();
            result++;
        }
        return result;
    }

    /**
     * Uses int arithmetic, so totals past Integer.MAX_VALUE wrap around; an empty stream sums to
     * 0.
     */
    public int sum() {
        int sum = 0;
        while (source.hasNext()) sum += source.nextInt();
        return sum;
    }

    public IntStream sorted(Comparator<Integer> comparator) {
        return getBoxed().sortedWith(comparator).toIntStream(UNBOXER);
    }

    public IntStream sorted() {
        return new IntStream(closeHandler, new SortedIterator(source));
    }

    public Closeable2<Integer> getBoxed() {
        return new Closeable2<Integer>(closeHandler, source);
    }

    public IntOptional max() {
        return reduce(new IntBinaryOp() {
            @Override
            public int apply(int a, int b) {
                return a > b ? a : b;
            }
        });
    }

    public IntStream distinct() {
        Closeable2<Integer> boxedStream = getBoxed();
        return boxedStream.distinct().toIntStream(UNBOXER);
    }

    /**
     * Keeps the right operand each time, so the result is the final element; for 4, 9, 1 it is 1.
     */
    public IntOptional last() {
        return reduce(new IntBinaryOp() {
            @Override
            public int apply(int a, int b) {
                return b;
            }
        });
    }

    public IntStream takeWhileMatch(IntPredicate predicate) {
        return new IntStream(closeHandler, new TakeWhileMatchIterator(source, predicate));
    }

    public IntStream runningReduce(IntBinaryOp operator) {
        return rangeScan(0, 1, operator);
    }

    public IntStream windowed(int size, int step, WindowTransform selector) {
        return new IntStream(closeHandler, new WindowedIterator(new IndexedIterators.IntStepIterator(size, step, source), selector));
    }

    public IntStream sliding(WindowTransform transform) {
        return windowed(0, 1, transform);
    }

    /**
     * values must be non-null; a zero-length array returns the shared empty stream.
     */
    public static IntStream of(int... values) {
        Preconditions.requireNonNull(values);
        if (values.length == 0) return empty();
        return new IntStream(new ArrayIterator(values));
    }

    public static IntStream ofChars(CharSequence str) {
        return new IntStream(new CharSequenceIterator(str));
    }

    public static IntStream empty() {
        return EMPTY;
    }

    public static IntStream ofSingle(int value) {
        return new IntStream(new ArrayIterator(new int[]{value}));
    }

    /**
     * Equal bounds give a one-element stream via ofSingle, and a start above the end gives the
     * empty stream; only a true range builds a RangeIterator.
     */
    public static IntStream rangeClosed(int startInclusive, int endInclusive) {
        if (startInclusive > endInclusive) return IntStream.empty();
        if (startInclusive == endInclusive) return IntStream.ofSingle(startInclusive);
        return new IntStream(new RangeIterator(startInclusive, endInclusive));
    }

    public IntOptional min() {
        return reduce(new IntBinaryOp() {
            @Override
            public int apply(int a, int b) {
                return a < b ? a : b;
            }
        });
    }

    /**
     * An empty stream gives an empty optional. Two or more elements throw IllegalStateException
     * after the first is taken. getSingle differs only in throwing NoSuchElementException when
     * empty.
     */
    public IntOptional findSingle() {
        if (!source.hasNext()) return IntOptional.empty();
        int result = source.nextInt();
        if (source.hasNext()) {
            throw new IllegalStateException("IntStream contains more than one element");
        }
        return IntOptional.of(result);
    }

    public int getSingle() {
        if (!source.hasNext()) {
            throw new NoSuchElementException("IntStream contains no element");
        }
        int result = source.nextInt();
        if (source.hasNext()) {
            throw new IllegalStateException("IntStream contains more than one element");
        }
        return result;
    }
}
