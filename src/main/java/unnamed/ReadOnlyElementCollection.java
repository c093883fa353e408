package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A read-only collection view over a set of items; all mutating operations throw.
 */
public class ReadOnlyElementCollection implements Collection<CollectionItem>, ReadOnlyCollectionMarker {

    /**
     * Public and mutable, so any caller can replace or change the set; size, contains, hashCode
     * and iteration all read it live.
     */
    @NotNull
    public Set<CollectionItem> backingSet;

    /**
     * Checks if the given object is equal to the collection.
     *
     * @param other The object to check.
     * @return {@code true} if the object is equal to the collection, {@code false} otherwise.
     */
    @Override
    public boolean equals(final @Nullable Object other) {
        // Identity check first so an instance always equals itself without comparing sets.
        if (this == other) {
            return true;
        }

        // Only another ReadOnlyElementCollection can be equal; a plain Set holding the same items
        // compares unequal.
        if (!(other instanceof ReadOnlyElementCollection)) {
            return false;
        }

        final ReadOnlyElementCollection that = (ReadOnlyElementCollection) other;

        // Equality rests wholly on the backing sets, which keeps it consistent with hashCode
        // below.
        return ObjectChecks.areEqual(this.backingSet, that.backingSet);
    }

    /**
     * Not supported for this read-only collection; always throws.
     */
    @Override
    public boolean add(CollectionItem element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Gets the number of elements in the collection.
     *
     * @return The number of elements in the collection.
     */
    public int getElementCount() {
        // Reads the backing set each call, so the count follows any change made to it.
        return backingSet.size();
    }

    /**
     * Checks if the collection contains the given element.
     *
     * @param element The element to check.
     * @return {@code true} if the collection contains the element, {@code false} otherwise.
     */
    public boolean containsElement(@NotNull CollectionItem element) {
        // A null element fails this check rather than being passed to the set.
        ObjectChecks.checkParameterNotNull(element, "element");
        return backingSet.contains(element);
    }

    /**
     * Not supported for this read-only collection; always throws.
     */
    @Override
    public boolean addAll(Collection<? extends CollectionItem> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Returns the underlying backing set of the collection.
     *
     * @return The underlying backing set of the collection.
     */
    @NotNull
    public final Set<CollectionItem> getBackingSet() {
        return this.backingSet;
    }

    /**
     * Not supported for this read-only collection; always throws.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Checks if the collection contains the given object.
     *
     * @param o The object to check.
     * @return {@code true} if the object is an item contained in the collection, {@code false} otherwise.
     */
    @Override
    public final boolean contains(final Object o) {
        // Anything that is not a CollectionItem, null included, yields false here and never
        // reaches the null check in containsElement.
        return !(o instanceof CollectionItem) ? false : containsElement((CollectionItem)o);
    }

    /**
     * Checks if the collection contains all the elements in the given collection.
     *
     * @param elements The collection to check.
     * @return {@code true} if the collection contains all the elements in the given collection, {@code false} otherwise.
     */
    @Override
    public boolean containsAll(@NotNull Collection<?> elements) {
        // Null argument fails here; the contents are passed unchecked to the backing set.
        ObjectChecks.checkParameterNotNull(elements, "elements");
        return backingSet.containsAll(elements);
    }

    /**
     * Returns a hash code for the collection.
     *
     * @return A hash code for the collection.
     */
    @Override
    public int hashCode() {
        // Same value as the backing set's hash, matching equals above.
        return backingSet.hashCode();
    }

    /**
     * Checks if the collection is empty.
     *
     * @return {@code true} if the collection is empty, {@code false} otherwise.
     */
    @Override
    public boolean isEmpty() {
        return backingSet.isEmpty();
    }

    /**
     * Returns an iterator over the elements in the collection.
     *
     * @return An iterator over the elements in the collection.
     */
    @NotNull
    @Override
    public Iterator<CollectionItem> iterator() {
        // Hands out the backing set's own iterator, so whether its remove works depends on that
        // set, not on this class.
        return backingSet.iterator();
    }

    /**
     * Not supported for this read-only collection; always throws.
     *
     * @param element The element that would be removed.
     */
    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Not supported for this read-only collection; always throws.
     *
     * @param elements The elements that would be removed.
     */
    @Override
    public boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Not supported for this read-only collection; always throws.
     *
     * @param elements The elements that would be retained.
     */
    @Override
    public boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Gets the size of the collection.
     *
     * @return The size of the collection.
     */
    @Override
    public final int size() {
        // Final and routed through getElementCount, so subclasses cannot make size disagree with
        // it.
        return getElementCount();
    }

    /**
     * Returns the collection as an array.
     *
     * @return The collection as an array.
     */
    @Override
    public Object[] toArray() {
        // Array building is left to CollectionArrays, which works through this collection's
        // iterator and size.
        return CollectionArrays.toArray(this);
    }

    /**
     * Returns the collection as an array of the given type.
     *
     * @param array The array to store the elements in.
     * @param <T>   The type of the array.
     * @return The collection as an array of the given type.
     */
    @Override
    public <T> T[] toArray(T[] array) {
        ObjectChecks.checkParameterNotNull(array, "array");
        // The unchecked cast assumes CollectionArrays returns an array of the caller's component
        // type.
        return (T[]) CollectionArrays.toArray(this, array);
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    @NotNull
    @Override
    public String toString() {
        // Text comes from CollectionStrings over this collection, not from the backing set's own
        // toString.
        return CollectionStrings.collectionToString(this);
    }
}
