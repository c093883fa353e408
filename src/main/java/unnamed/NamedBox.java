/*
 * Builds a box whose string value is read from every byte the reader has left. getType always
 * returns the same fixed integer.
 */
package unnamed;

public final class NamedBox implements Box {
    public static NamedBox fromReader(BoxReader boxReader) {
        return new NamedBox(boxReader.readString(boxReader.bytesLeft()));
    }

    @Override
    public int getType() {
        return 1852994675;
    }

    public final String value;

    public NamedBox(String value) {
        this.value = value;
    }
}
