/*
 * Immutable holder for an int that may be absent. It keeps a present flag and a value. The query,
 * transform and conversion methods check the flag first and pass absence on as an empty result.
 * For example, map and mapToLong return an empty holder, and asDouble returns an empty stream.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntOptional {
    /**
     * Shared empty instance returned by empty() and ofNullable. The public no-arg constructor can
     * build other empty instances, which equals still treats as equal to this one.
     */
    public static final IntOptional EMPTY = new IntOptional();
    public final boolean present;
    public final int value;

    public IntOptional() {
        this.present = false;
        // An absent value is stored as 0, which equals, hashCode and toString never use.
        this.value = 0;
    }

    public static IntOptional empty() {
        return EMPTY;
    }

    public IntOptional(int value) {
        this.present = true;
        this.value = value;
    }

    public static IntOptional of(int value) {
        return new IntOptional(value);
    }

    public static IntOptional ofNullable(Integer value) {
        // Unboxes only when the value is non-null.
        return value == null ? EMPTY : new IntOptional(value.intValue());
    }

    public boolean isPresent() {
        return this.present;
    }

    public boolean isEmpty() {
        return !this.present;
    }

    public int orElse(int other) {
        return this.present ? this.value : other;
    }

    public int orElseGet(IntSupplier supplier) {
        // The supplier is called only when the value is absent.
        return this.present ? this.value : supplier.getAsInt();
    }

    public int orElseThrow() {
        // Throws NoSuchElementException through getAsInt when the value is absent.
        return this.getAsInt();
    }

    public <X extends Throwable> int orElseThrow(Supplier<X> exceptionSupplier) throws X {
        if (!this.present) {
            throw exceptionSupplier.get();
        }
        return this.value;
    }

    public IntOptional peek(IntConsumer consumer) {
        // Runs the consumer only when a value is present, then returns the same instance so calls
        // can be chained.
        this.ifPresent(consumer);
        return this;
    }

    public IntOptional filterNot(IntPredicate predicate) {
        // Keeps the value only when the predicate returns false.
        return this.filter(IntPredicate.Util.negate(predicate));
    }

    public int getAsInt() {
        if (!this.present) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    public <R> R custom(Function<IntOptional, R> function) {
        Objects.requireNonNull(function);
        // The function receives this instance whether or not a value is present.
        return function.apply(this);
    }

    public IntOptional executeIfAbsent(Runnable action) {
        if (!this.isPresent()) {
            action.run();
        }
        return this;
    }

    public IntOptional or(Supplier<IntOptional> supplier) {
        // A present value is returned without calling the supplier.
        if (this.isPresent()) {
            return this;
        }
        Objects.requireNonNull(supplier);
        return Objects.requireNonNull(supplier.get());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof IntOptional)) {
            return false;
        } else {
            IntOptional other = (IntOptional)obj;
            // Two present values are equal when their ints match; otherwise equality holds only
            // when both are absent, so of(0) does not equal empty().
            return this.present && other.present ? this.value == other.value : this.present == other.present;
        }
    }

    public int hashCode() {
        // of(0) and an empty instance both hash to 0, which is allowed for unequal objects.
        return this.present ? this.value : 0;
    }

    public String toString() {
        // For example, of(5) prints "OptionalInt[5]".
        return this.present ? String.format("OptionalInt[%s]", this.value) : "OptionalInt.empty";
    }

    public IntOptional filter(IntPredicate predicate) {
        if (!this.isPresent()) {
            return this;
        } else {
            // For example, with an even-number test, of(4) returns itself and of(3) returns the
            // empty instance.
            return predicate.test(this.value) ? this : empty();
        }
    }

    public IntOptional map(IntUnaryOperator mapper) {
        if (!this.isPresent()) {
            return empty();
        } else {
            // The mapped result is always wrapped as present.
            return of(mapper.applyAsInt(this.value));
        }
    }

    public <U> Optional<U> mapToObj(IntFunction<U> mapper) {
        if (!this.isPresent()) {
            return Optional.empty();
        } else {
            return Optional.of(mapper.apply(this.value));
        }
    }

    public LongOptional mapToLong(IntToLongFunction mapper) {
        if (!this.isPresent()) {
            return LongOptional.empty();
        } else {
            return LongOptional.of(mapper.applyAsLong(this.value));
        }
    }

    public DoubleOptional mapToDouble(IntToDoubleFunction mapper) {
        if (!this.isPresent()) {
            return DoubleOptional.empty();
        } else {
            return DoubleOptional.of(mapper.applyAsDouble(this.value));
        }
    }

    public IntStream asDouble() {
        if (!this.isPresent()) {
            return IntStream.empty();
        } else {
            // A stream with exactly one element, the held value.
            return IntStream.of(this.value);
        }
    }

    public void ifPresent(IntConsumer consumer) {
        if (this.present) {
            consumer.accept(this.value);
        }

    }

    /**
     * Exactly one of the two actions runs.
     */
    public void ifPresentOrElse(IntConsumer action, Runnable emptyAction) {
        if (this.present) {
            action.accept(this.value);
        } else {
            emptyAction.run();
        }

    }
}
