package unnamed;

/**
 * Stand-in for the ad SDK's one-value callback of its JSON requests (com.yao.guang, not served).
 */
public interface ValueConsumer<T> {

    void accept(T value);
}
