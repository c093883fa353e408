/*
 * Maps one int to another; the nested Factory supplies an identity transform that returns its
 * input unchanged.
 */
package unnamed;

public interface IntTransform {

    int transform(int value);

    class Factory {
        public static IntTransform identity() {
            return new IntTransform() {
                @Override
                public int transform(int value) {
                    return value;
                }
            };
        }
    }
}
