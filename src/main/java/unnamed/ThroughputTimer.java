/*
 * Paces batches of ticks at frequency ticks per second and returns microsecond timestamps. tick
 * keeps a running schedule from startTime and restarts it when a call arrives late.
 */
package unnamed;

public class ThroughputTimer {

    public long startTime;
    public long count;
    public long lag;
    public int frequency;

    public ThroughputTimer(int frequency) {
        this.frequency = frequency;
    }

    public long tick(int count) {
        long micros = toMicros(count, frequency);
        long now = System.nanoTime() / 1000 - micros;
        if (this.count == 0) {
            this.startTime = now;
        }
        long deadline = this.startTime + toMicros(this.count, frequency);
        // Example at 1000 Hz with count 10: the batch spans 10000 µs. If now is 20000 µs or more
        // past the deadline, the schedule restarts and lag keeps the gap; otherwise the result
        // snaps to the deadline.
        long wakeup = now - deadline;
        if (wakeup >= (2 * micros)) {
            this.startTime = now;
            this.count = count;
            this.lag = wakeup;
        } else {
            this.lag = 0;
            this.count += count;
            now = deadline;
        }
        return now;
    }

    public long subtractLag(long micros) {
        return micros - lag;
    }

    public int getAverageRate(int unit) {
        if (this.lag == 0) {
            return 0;
        }
        long micros = toMicros(unit, frequency);
        return (int) (this.lag / micros);
    }


    public static long toMicros(long numOfTicks, int frequency) {
        return (numOfTicks * 1000000) / (frequency);
    }

    public static long toMillis(long numOfTicks, int frequency) {
        return (numOfTicks * 1000) / (frequency);
    }
}
