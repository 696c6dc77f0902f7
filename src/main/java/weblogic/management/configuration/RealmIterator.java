package weblogic.management.configuration;

/**
 * Walks the users, groups or ACLs of a security realm; the console pages walk it as an Iterator.
 */
public interface RealmIterator extends java.util.Iterator {
  boolean hasNext();
  Object next();
}
