package weblogic.management.configuration;

/**
 * Walks the users, groups or ACLs of a security realm.
 */
public interface RealmIterator {
  boolean hasNext();
  Object next();
}
