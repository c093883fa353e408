package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctIterator2<T, K> extends LookaheadIterator<T> {
    public final Iterator<? extends T> source;
    public final UnaryFunction<? super T, ? extends K> keySelector;
    public final Set<K> seenKeys;

    public DistinctIterator2(Iterator<? extends T> source,
                             UnaryFunction<? super T, ? extends K> keySelector) {
        this.source = source;
        this.keySelector = keySelector;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // 跳过已出现过的键，直到找到新元素或遍历结束
        while (this.hasNextItem = this.source.hasNext()) {
            T next = this.source.next();
            this.nextItem = next;
            K key = this.keySelector.apply(next);
            if (this.seenKeys.add(key)) {
                break;
            }
        }
    }
}
