package unnamed;

public final class IntegerArrayAdapter implements ArrayPoolAdapter<int[]> {
    public static final String TAG = "IntegerArrayPool";

    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public int getArrayLength(int[] arr) {
        return arr.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
