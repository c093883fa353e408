package unnamed;

public interface IndexCallback {
    void onIndexSelected(int index);
}
