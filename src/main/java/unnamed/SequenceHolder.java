/*
 * Holds one long whose writes are immediately visible to other threads through volatile.
 */
package unnamed;

/**
 * 序列容器
 */
public class SequenceHolder {
    /**
     * 序列数
     */
    public volatile long sequenceNumber;

    public SequenceHolder(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
