/*
 * Holds one String as a ValueNode; copy wraps the same String reference in a new node and getValue
 * returns it.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StringWrapper extends ValueNode {

    public final String value;

    public StringWrapper(@NonNull final String value) {
        this.value = value;
    }

    @NonNull
    @Override
    public ValueNode copy() {
        return new StringWrapper(value);
    }

    @NonNull
    @Override
    public String getValue() {
        return value;
    }

}
