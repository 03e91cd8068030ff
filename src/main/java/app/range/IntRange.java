/*
 * Models a closed int range stepping by one on top of the library IntProgression, with equality,
 * hashing and text based on its first and last values.
 */
package app.range;

import kotlin.ranges.IntProgression;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public boolean isEmpty() { return this.getFirst() > this.getLast(); }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges compare equal whatever their bounds, so 1..0 equals 5..3.
            if (this.isEmpty() && ((IntRange) other).isEmpty()) return true;
            return this.getFirst() == ((IntRange) other).getFirst() && this.getLast() == ((IntRange) other).getLast();
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to agree with equals; 2..5 hashes to 31*2+5 = 67.
        if (this.isEmpty()) return -1;
        return 31 * this.getFirst() + this.getLast();
    }

    @Override
    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }

}
