/*
 * Mutable pair of a long timestamp and an int count, both set by the constructor and changeable
 * through setters.
 */
package unnamed;

public class TimestampedCounter {

	public long timestamp;
	public int count;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public TimestampedCounter(long timestamp, int count) {
		this.timestamp = timestamp;
		this.count = count;
	}
}
