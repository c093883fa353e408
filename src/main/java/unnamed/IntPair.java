/*
 * Immutable pair of a primitive int and an object of any type. Equality and hashing are
 * value-based, so two pairs with the same contents match as keys.
 */
package unnamed;

public final class IntPair<T> {
    public final int first;
    public final T second;

    public IntPair(int first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IntPair other = (IntPair) obj;
        if (this.first != other.first) {
            return false;
        }
        // The reference test also covers the case where both are null, so a null second equals
        // only another null second.
        return this.second == other.second
                || (this.second != null && this.second.equals(other.second));
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // For example, first 2 with a null second gives 97 * (97 * 7 + 2) + 0 = 66057.
        hash = 97 * hash + this.first;
        hash = 97 * hash + (this.second != null ? this.second.hashCode() : 0);
        return hash;
    }

    public int getFirst() {
        return first;
    }

    public T getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return "IntPair[" + first + ", " + second + ']';
    }

}
