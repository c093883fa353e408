package unnamed;

import android.text.TextUtils;

/**
 * Immutable name/value pair. Equality compares both fields, and either may be null.
 */
public final class HttpHeader {
    public final String name;
    public final String value;

    /**
     * Constructs a new immutable <code>Header</code> instance.
     *
     * @param name name of the header
     * @param value value of the header
     */
    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if ((o == null) || (HttpHeader.class != o.getClass())) {
            return false;
        } else {
            HttpHeader header = (HttpHeader) o;

            // TextUtils.equals treats two nulls as equal, so null fields compare without throwing.
            return TextUtils.equals(name, header.name) && TextUtils.equals(value, header.value);
        }
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, consistent with equals.
        int result = name == null ? 0 : name.hashCode();

        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
