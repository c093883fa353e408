/*
 * Immutable singly linked list in which each node holds a head element, a tail node and the count
 * of elements from that node to the end. A node built by the no-arg constructor, with count 0,
 * ends every chain. All fields are final, so prepend, removeAt and removeElement return new nodes
 * that share the unchanged tail with the original list. Indexed access walks tail links through
 * nodeAt, and iteration follows them until it reaches a node with count 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class PersistentList<E> implements Iterable<E> {
    /**
     * Shared by empty() for every element type; it holds no element, so one node can serve any E.
     */
    public static final PersistentList<Object> EMPTY = new PersistentList<>();
    public final int count;
    public final E head;
    public final PersistentList<E> tail;

    @SuppressWarnings("unchecked")
    public static <E> PersistentList<E> empty() {
        return (PersistentList<E>) PersistentList.EMPTY;
    }

    public PersistentList() {
        this.count = 0;
        this.head = null;
        this.tail = null;
    }

    public PersistentList(E head, PersistentList<E> tail) {
        this.head = head;
        this.tail = tail;
        // Count is the tail's count plus one, so prepending onto an empty list gives 1 and onto
        // that gives 2; the tail must be non-null since sizeOf reads its count.
        this.count = sizeOf(tail) + 1;
    }

    public static int sizeOf(PersistentList<?> list) {
        return list.count;
    }

    public final Iterator<E> iteratorFrom(int i) {
        return new NodeIterator<>(this.nodeAt(i));
    }

    public static class NodeIterator<E> implements Iterator<E> {
        public PersistentList<E> node;

        public NodeIterator(PersistentList<E> node) {
            this.node = node;
        }

        @Override
        public E next() {
            E current = this.node.head;
            this.node = this.node.tail;
            return current;
        }

        @Override
        public boolean hasNext() {
            // Iteration ends on reaching the count-0 node at the end of the chain.
            return sizeOf(node) > 0;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public int size() {
        return this.count;
    }

    public E get(int index) {
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException();
        }
        try {
            return this.iteratorFrom(index).next();
        } catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
    }

    public final PersistentList<E> nodeAt(int i) {
        if (i < 0 || i > this.count) {
            throw new IndexOutOfBoundsException();
        }
        // Recurses down tail links, decreasing i by one per step; nodeAt(2) on [a, b, c] returns
        // the node holding c.
        return i == 0 ? this : tail.nodeAt(i - 1);
    }

    public PersistentList<E> prepend(E element) {
        return new PersistentList<>(element, this);
    }

    public PersistentList<E> removeAt(int index) {
        // Removes the element at that position; an index equal to count removes nothing.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException();
        }
        if (this.count == 0) {
            return this;
        } else if (index == 0) {
            return this.tail;
        }
        PersistentList<E> newTail = this.tail.removeAt(index - 1);
        // If nothing below changed, this same node is returned instead of a copy, so callers can
        // use == to see whether anything was removed.
        return newTail == this.tail ? this : new PersistentList<>(this.head, newTail);
    }

    public final PersistentList<E> removeElement(Object element) {
        if (this.count == 0) {
            return this;
        } else if (this.head.equals(element)) {
            return this.tail;
        } else {
            PersistentList<E> newTail = this.tail.removeElement(element);
            return newTail == this.tail ? this : new PersistentList<>(this.head, newTail);
        }
    }

    @Override
    public Iterator<E> iterator() {
        return this.iteratorFrom(0);
    }
}
