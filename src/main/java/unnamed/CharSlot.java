/*
 * Holds one char value with a separate validity flag; a new or reset slot holds 1 and is invalid.
 */
package unnamed;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

public class CharSlot {

    public boolean valid;
    public char value;

    public final void reset() {
        value = 1;
        valid = false;
    }

    public CharSlot() {
        reset();
    }

    public void copyFrom(@Nullable CharSlot slot) {
        if (slot == null) {
            reset();
        } else {
            valid = slot.valid;
            value = slot.value;
        }
    }

    public void setValue(@IntRange(from = 1, to = 65535) int value) {
        // Out-of-range input stores 1 rather than a truncated char, e.g. 0 or 70000 both give 1;
        // valid is left as it was.
        if (value < 1 || value > 65535) {
            this.value = 1;
        } else {
            this.value = (char) value;
        }
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

}
