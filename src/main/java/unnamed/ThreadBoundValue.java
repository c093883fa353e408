/*
 * Holds a value that can be read only on the thread that constructed it; hasValue compares the
 * current thread with the recorded owner, and getValue throws IllegalStateException on any other
 * thread.
 */
package unnamed;

public class ThreadBoundValue<T> {
    public final Thread ownerThread;
    public final T value;

    public ThreadBoundValue(T value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

    public T getValue() {
        if (hasValue())
            return value;

        throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }

    public boolean hasValue() {
        return ownerThread == Thread.currentThread();
    }
}
