/*
 * Functional interface mapping one long to another, with a nested factory that returns an identity
 * mapping.
 */
package unnamed;

public interface LongMapper {

    class Identity {
        public static LongMapper identity() {
            return new LongMapper() {
                @Override
                public long apply(long value) {
                    return value;
                }
            };
        }
    }

    long apply(long value);
}
