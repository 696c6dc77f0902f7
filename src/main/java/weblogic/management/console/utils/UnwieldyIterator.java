package weblogic.management.console.utils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Provides an implementation of an <code>Iterator</code> that wraps another iterator. The implementation
 * keeps a copy of the first X number of elements in a <code>TreeSet</code>. This <code>TreeSet</code> is
 * sorted and so use of this <code>Iterator</code> will provide at least some sorting capabilities; the
 * remaining elements are returned unsorted from the wrapped iterator.
 *
 */
public final class UnwieldyIterator implements Iterator {
    private static final int DEFAULT_MAXSORT = 3000;
    private static final Comparator DEFAULT_COMPARATOR = ConsoleComparator.getInstance();

    private Iterator mWrappedIterator;
    private Iterator mPresortedSetIterator;
    private TreeSet mPresortedSet;
    private boolean mSortedEmAll;

    /**
     * Assumes a max-sort of 3000 and a comparator of <code>ConsoleComparator</code>.
     * @param iterator The <code>Iterator</code> to wrap.
     */
    public UnwieldyIterator(Iterator iterator) {
       this(iterator, DEFAULT_MAXSORT);
    }

    /**
     * Constructor that specifies the max-sort and assumes a comparator of the <code>ConsoleComparator</code>.
     * @param iterator The <code>Iterator</code> to wrap.
     */
    public UnwieldyIterator(Iterator iterator, int maxSort) {
       this(iterator, maxSort, DEFAULT_COMPARATOR);
    }

    /**
     * Constructor that specifies both the max-sort and comparator parameters.
     * @param iterator The <code>Iterator</code> to wrap.
     */
    public UnwieldyIterator(Iterator iterator, int maxSort, Comparator comparator) {
       // Drains up to maxSort elements immediately, so the wrapped iterator advances during
       // construction. TreeSet keeps one of any elements the comparator calls equal, so such
       // duplicates are dropped.
       mWrappedIterator = iterator;
       mPresortedSet = new TreeSet(comparator);
       while (--maxSort >=0 && mWrappedIterator.hasNext()) {
          mPresortedSet.add(mWrappedIterator.next());
       }
       // True only when the source ran out while maxSort was still unused. With maxSort 3, two
       // elements leave it at 0 (true), while exactly three drive it to -1 (false). A maxSort of 0
       // or less presorts nothing and gives false.
       mSortedEmAll = maxSort >= 0;
       mPresortedSetIterator = mPresortedSet.iterator();
    }

    /** @return Returns the sorted set iterator until it is exhausted, then the wrapped iterator. */
    private Iterator getCurrentIterator() {
       // Switches to the wrapped iterator once the presorted copy is exhausted, so the remaining
       // elements keep source order.
       return (mPresortedSetIterator.hasNext() ? mPresortedSetIterator : mWrappedIterator);
    }

    /** @see Iterator#hasNext */
    public boolean hasNext() { return getCurrentIterator().hasNext(); }

    /** @return Returns whether all elements fit within the max-sort. */
    public boolean isAllSorted() { return mSortedEmAll; }

    /** @see Iterator#next */
    public Object next() { return getCurrentIterator().next(); }

    /** @see Iterator#remove */
    public void remove() { getCurrentIterator().remove(); }
}
