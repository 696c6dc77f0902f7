package weblogic.management.configuration;

/**
 * A group of a security realm: users and other groups.
 */
public interface Group extends Principal {
  boolean addMember(Principal member);
  boolean removeMember(Principal member);
  RealmIterator getMembers();
}
