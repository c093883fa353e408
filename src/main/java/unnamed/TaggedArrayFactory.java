package unnamed;

public interface TaggedArrayFactory<T> {
    /**
     * 创建指定长度的数组
     *
     * @param length 数组长度
     * @return 新数组
     */
    T newArray(int length);

    String getTag();

    int indexOf(T object);

    int size();
}
