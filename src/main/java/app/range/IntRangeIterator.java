/*
 * Yields ints from start toward end by step, up or down, and stops when the current value equals
 * end; hasMore records whether end is still to be handed out.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasMore;
    private int next;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // A positive step needs start <= end and a negative one start >= end; for start 5, end 3,
        // step 1 the iterator starts with nothing to yield.
        this.hasMore = step > 0 ? start <= end : start >= end;
        this.next = this.hasMore ? start : this.end;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Hitting end returns it and clears hasMore, so 1 to 3 by 1 yields 1, 2, 3 and the next
        // call throws.
        if (this.next == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
