/*
 * Maps one double to another; the nested Factory supplies an identity mapper that returns its
 * input unchanged.
 */
package unnamed;

/**
 * 一个可以将double值转化为另一个double值的接口
 */

public interface DoubleMapper {

    double apply(double value);

    class Factory {
        public static DoubleMapper createIdentity() {
            return new DoubleMapper() {
                @Override
                public double apply(double value) {
                    return value;
                }
            };
        }
    }
}
