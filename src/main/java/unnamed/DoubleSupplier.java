/*
 * Supplier of a double, with helpers that turn a throwing supplier into one that returns a
 * fallback instead of throwing.
 */
package unnamed;

public interface DoubleSupplier {
    public static class DoubleSuppliers {
        public static DoubleSupplier orZero(final ThrowingDoubleSupplier<Throwable> throwingDoubleSupplier) {
            return orDefault(throwingDoubleSupplier, 0.0d);
        }

        /** Wraps a throwing supplier; any throwable yields {@code d}. */
        public static DoubleSupplier orDefault(final ThrowingDoubleSupplier<Throwable> throwingDoubleSupplier, final double d) {
            return new DoubleSupplier() {
                @Override
                public double getValue() {
                    try {
                        // The throwing supplier runs again on every getValue call; nothing is
                        // cached between calls.
                        return throwingDoubleSupplier.getAsDouble();
                    } catch (Throwable unused) {
                        return d;
                    }
                }
            };
        }
    }

    double getValue();
}
