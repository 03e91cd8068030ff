// Stand-in for L4Digital FastScroll (not served by Maven Central): only the members the app calls.
package com.l4digital.fastscroll;

/**
 * Holder of the section indexer contract that fast-scrolled adapters implement.
 */
public final class FastScroller {

    private FastScroller() {
    }

    /** Names the section (e.g. the first letter) of the item at a position. */
    public interface SectionIndexer {
        String getSectionName(int position);
    }
}
