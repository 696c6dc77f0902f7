package weblogic.utils.collections;

/**
 * An entry of a hash table of long values: its key, its value, and the next entry of its bucket.
 */
class NumericValueHashtableEntry {
  int hash;
  Object key;
  long value;
  NumericValueHashtableEntry next;

  NumericValueHashtableEntry(int hash, Object key, long value, NumericValueHashtableEntry next) {
    this.hash = hash;
    this.key = key;
    this.value = value;
    this.next = next;
  }
}
