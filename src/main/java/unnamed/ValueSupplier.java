package unnamed;

/**
 * 相当于java.util.function.Supplier
 */
public interface ValueSupplier {

    long getValue();

    class ValueSuppliers {

        /**
         * 默认值为0
         *
         * @param valueProvider the value provider
         * @return the value supplier
         */
        public static ValueSupplier of(ThrowingSupplier<Throwable> valueProvider) {
            // A failing provider reads as 0.
            return of(valueProvider, 0);
        }

        /**
         * 返回ValueSupplier
         *
         * @param valueProvider the value provider
         * @param defaultValue  the default value
         * @return the value supplier
         */
        public static ValueSupplier of(final ThrowingSupplier<Throwable> valueProvider, final long defaultValue) {
            // Every Throwable from the provider, including Errors, becomes defaultValue, so a
            // failure cannot be told apart from a real value equal to it.
            return new ValueSupplier() {
                @Override
                public long getValue() {
                    try {
                        return valueProvider.get();
                    } catch (Throwable e) {
                        return defaultValue;
                    }
                }
            };
        }
    }

}
