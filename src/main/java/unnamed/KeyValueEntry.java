/*
 * Plain holder for a string key, a string value and a long timestamp. Its getters and setters do
 * no checks, and the timestamp stays 0 until it is set.
 */
package unnamed;

public class KeyValueEntry {

    public String key;
    public String value;
    public long timestamp = 0L;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
