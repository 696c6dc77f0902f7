package weblogic.utils.collections;

/**
 * Implementation of collection of int
 */

public final class NumericArraySet {
    private static final Object NULL = new Object();
    private int     mask;    // mask to trim hash value to bounds of table
    private int     alpha;   // frequency for linear probing
    private int     power;   // power of 2 in table size (table.length = 1<<power)

    private       int[]     table;
    private       int       size=0;
    private       int modCount;
    private       boolean   zeroStored;

    public NumericArraySet() {
        this(32);
    }

    /**
     * Constructs a new, empty NumericArraySet with the specified initial
     * capacity
     */
    public NumericArraySet(int initialCapacity)
    {
        int pow;
        // Finds the smallest power of two not below initialCapacity; 32 gives power 5, 33 gives
        // power 6, and 0 or negative gives power 0.
        for(pow=0; (1 << pow) < initialCapacity; pow++);
        setPower(pow);
    }

    /**
     * Folds the high bits of the key into the bucket index.
     */

    private int firstBucket(int key)
    {
        int h = key;
        // Folds the top power bits into the low bits; with power 0 the shift is 32, which Java
        // takes as 0, and mask 0 still yields bucket 0.
        h = (h & mask) ^ (h >> (32-power));
        return h & mask;
    }

    /* probe step for each table power; all steps are odd, so they are
     * mutually prime with the power-of-2 table size
     */

    private static final int[] ALPHA = {1, 1, 3, 5, 9, 19, 39, 79, 159, 317, 633, 1265, 2531, 5063, 10125, 20251, 40503,
            81007, 162013, 324027, 648055, 1296111, 2592223, 5184445, 10368889, 20737779, 41475559, 82951117, 165902235,
            331804471, 663608943, 1327217885};

    private void setPower(int pow)
    {
        power = pow;
        table = new int[1 << power];
        mask = table.length-1;          // mask out the extra bits in hash value
        // Odd steps are coprime with the power-of-two length, so probing from any bucket visits
        // every slot before repeating.
        alpha = ALPHA[power];
    }

    /* apply frequency for affined linear probing to bucket index, wrap around at end of table.
     * len (table size) is 2**n
     */

    private int nextBucket(int b)
    {
        return (b + alpha) & mask;
    }

    /**
     * Adds the specified element to this set if it is not already
     * present.
     *
     * @param value -- value to be added to this set
     * @return      -- true if the value added, false if value already in set
     */
    public boolean add(int value)
    {
        // Zero marks an empty slot in the table, so it is kept as a flag and never counts toward
        // size.
        if (value == 0) {
            boolean b = zeroStored;
            zeroStored = true;
            return !b;
        } else if (size >= table.length*3/4) {
            // rehash
            int[] oldtable = table;
            setPower(power+1);
            // Size is rebuilt by the recursive add calls while the old keys are reinserted into
            // the larger table.
            size = 0;
            for(int i=0; i<oldtable.length; i++) {
                int key = oldtable[i];
                if (key != 0) {
                    add(key);
                }
            }
        }

        int c;
        int b = firstBucket(value);
        while (((c = this.table[b]) != 0) && (c != value)) {
            b = nextBucket(b);
        }
        if (c == 0) {
            size++;
            modCount++;
            this.table[b] = value;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns <code>true</code> if this set contains the specified element.
     *
     * @return     <code>true</code> if the element is present in this
     *             set, or <code>false</code> otherwise.
     */
    public boolean contains(int value)
    {
        if (value == 0) {
            return zeroStored;
        }
        int b = firstBucket(value);
        int c = table[b];
        // Stops at the first empty slot, so the cluster that holds value must have no gaps.
        while ((c != 0) && (value != c)) {
            b = nextBucket(b);
            c = table[b];
        }
        return c != 0;
    }

    /**
     * Returns <code>true</code> if this set contains no elements.
     *
     * @return     <code>true</code> if this set contains no elements.
     */
    public boolean isEmpty()
    {
        return (size == 0) && !zeroStored;
    }

    public boolean remove(final int value)
    {
        if (value == 0) {
            boolean b = zeroStored;
            zeroStored = false;
            return b;
        }

        int b = firstBucket(value);
        int c = table[b];
        while ((c != 0) && (value != c)) {
            b = nextBucket(b);
            c = table[b];
        }
        if (c == 0) {
            return false;
        }

        /* rehash all the entries following the removed entry */
        table[b] = 0;
        size--;
        modCount++;
        b = nextBucket(b);
        c = table[b];
        while (c != 0) {
            table[b] = 0;
            // Undoes the count for the entry being moved, since add counts it again.
            size--;
            add(c);
            b = nextBucket(b);
            c = table[b];
        }
        return true;
    }

    /**
     * Returns the number of values in this set.
     *
     * @return  the number of values in this set.
     */
    public int size()
    {
        // Adds one for the zero flag, which is kept outside the table.
        return size+(zeroStored?1:0);
    }

    public String toString() {
        return "size=" + size() + " buckets=" + table.length;
    }

}
