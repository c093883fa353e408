package unnamed;

/*
 * Stand-in for the ad SDK's setting event (com.yao.guang, not served): one value posted on the
 * SDK's event bus. Plain: it holds the value it was made with.
 */
public class Setting<T> {
    public final T value;

    public Setting(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
